// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.function.Function;
import net.minecraft.commands.CommandSource;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.jetbrains.annotations.Nullable;

/** The player on the server side: its connection, server, respawn point and advancements; chat goes to stdout. */
public class ServerPlayer extends Player implements CommandSource {
    public ServerGamePacketListenerImpl f_8906_; // connection
    public final MinecraftServer f_8924_; // server
    private PlayerAdvancements advancements;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;
    @Nullable private BlockPos respawnPosition;
    private float respawnAngle;
    private boolean respawnForced;
    private boolean disconnected;
    @Nullable private Component tabListDisplayName;
    /** Stand-in only: the hand whose written book the client is to open (the open-book packet on its way), or null. */
    @Nullable public net.minecraft.world.InteractionHand openedBook;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.m_220360_(), 0.0F, profile);
        this.f_8924_ = server;
        this.advancements = new PlayerAdvancements(this);
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); } // serverLevel()
    public PlayerAdvancements m_8960_() { return advancements; } // getAdvancements()

    @Override public void m_213846_(Component message) { m_5661_(message, false); } // sendSystemMessage(Component)
    @Override public void m_5661_(Component message, boolean actionBar) { // displayClientMessage(Component,boolean): another player's than the world owner's (the console's) name him
        String to = f_8924_ == null || f_8924_.m_7779_(m_36316_()) ? "" : " to " + m_36316_().getName(); // isSingleplayerOwner(getGameProfile)
        System.out.println("[" + (actionBar ? "actionbar" : "chat") + to + "] " + message.getString());
    }
    @Override public void m_6986_(net.minecraft.world.item.ItemStack stack, net.minecraft.world.InteractionHand hand) { if (stack.m_150930_(net.minecraft.world.item.Items.f_42615_)) openedBook = hand; } // openItemGui: a written book opens in the client's reader
    /**
     * The game compares the level with the profile's permission level from the server; here only
     * the world owner passes, for levels up to 4.
     */
    @Override public boolean m_20310_(int level) { return f_8924_ != null && f_8924_.m_7779_(m_36316_()) && level <= 4; } // hasPermissions(int)

    /** Moves the player, into another level when needed (firing the Forge dimension-change event). */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { // teleportTo(ServerLevel,double,double,double,float,float)
        ServerLevel from = m_284548_();
        if (level != from) {
            from.m_143261_(this, Entity.RemovalReason.CHANGED_DIMENSION);
            m_284535_(level);
            m_7678_(x, y, z, yRot, xRot);
            level.m_8834_(this);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), level.m_46472_()));
        } else {
            m_7678_(x, y, z, yRot, xRot);
        }
        m_6853_(false); m_20256_(net.minecraft.world.phys.Vec3.f_82478_); // setOnGround: it stands again once it lands; setDeltaMovement(ZERO): the position packet stops the client
    }

    /** A player changes dimension as itself (not as a copy), placed by the teleporter. */
    @Override @Nullable public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        ServerLevel from = m_284548_();
        if (dest == from || m_213877_()) return null;
        return teleporter.placeEntity(this, from, dest, m_146908_(), portalSearch -> {
            PortalInfo info = teleporter.getPortalInfo(this, dest, d -> null);
            if (info == null) return null;
            m_8999_(dest, info.f_77676_.f_82479_, info.f_77676_.f_82480_, info.f_77676_.f_82481_, info.f_77678_, info.f_77679_);
            return this;
        });
    }

    /**
     * Takes over the old player's state after a respawn: everything when it comes back alive
     * (keepEverything), otherwise only its respawn point, advancements and Forge's PlayerPersisted data.
     */
    public void m_9015_(ServerPlayer that, boolean keepEverything) { // restoreFrom(ServerPlayer,boolean)
        // The game also carries over inventory and experience when keepInventory is on or the old
        // player was a spectator; this stub does not.
        if (keepEverything) m_20258_(that.m_20240_(new net.minecraft.nbt.CompoundTag()));
        m_9158_(that.m_8963_(), that.m_8961_(), that.m_8962_(), that.m_8964_(), false);
        that.advancements.m_135979_(this);
        this.advancements = that.advancements;
        if (that.getPersistentData().m_128441_("PlayerPersisted")) getPersistentData().m_128365_("PlayerPersisted", that.getPersistentData().m_128469_("PlayerPersisted"));
    }
    public void m_9230_() { disconnected = true; } // disconnect()
    public boolean m_9232_() { return disconnected; } // hasDisconnected()

    /** Forge: asks the TabListNameFormat event for the name shown in the player list. */
    public void refreshTabListName() {
        PlayerEvent.TabListNameFormat event = new PlayerEvent.TabListNameFormat(this);
        MinecraftForge.EVENT_BUS.post(event);
        tabListDisplayName = event.getDisplayName();
    }
    @Nullable public Component m_8957_() { return tabListDisplayName; } // getTabListDisplayName()

    public void m_9158_(ResourceKey<Level> dimension, @Nullable BlockPos pos, float angle, boolean forced, boolean sendMessage) { // setRespawnPosition(ResourceKey,BlockPos,float,boolean,boolean)
        respawnDimension = pos == null ? Level.f_46428_ : dimension;
        respawnPosition = pos; respawnAngle = angle; respawnForced = forced;
        // The game sends this only when the point or its dimension changes; here every call with
        // sendMessage sends it.
        if (pos != null && sendMessage) m_213846_(Component.m_237115_("block.minecraft.set_spawn"));
    }
    @Nullable public BlockPos m_8961_() { return respawnPosition; } // getRespawnPosition()

    /** The respawn point is saved with the player, as the game's player file keeps it. */
    @Override public void m_7380_(net.minecraft.nbt.CompoundTag tag) { // addAdditionalSaveData(CompoundTag)
        super.m_7380_(tag);
        if (respawnPosition == null) return;
        tag.m_128405_("SpawnX", respawnPosition.m_123341_()); tag.m_128405_("SpawnY", respawnPosition.m_123342_()); tag.m_128405_("SpawnZ", respawnPosition.m_123343_()); // putInt
        tag.m_128379_("SpawnForced", respawnForced); // putBoolean
        tag.m_128350_("SpawnAngle", respawnAngle); // putFloat
        tag.m_128359_("SpawnDimension", respawnDimension.m_135782_().toString()); // putString
    }

    @Override public void m_7378_(net.minecraft.nbt.CompoundTag tag) { // readAdditionalSaveData(CompoundTag)
        super.m_7378_(tag);
        if (!tag.m_128425_("SpawnX", 99)) return; // contains(key, any number)
        m_9158_(ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256858_, new net.minecraft.resources.ResourceLocation(tag.m_128461_("SpawnDimension"))),
                new BlockPos(tag.m_128451_("SpawnX"), tag.m_128451_("SpawnY"), tag.m_128451_("SpawnZ")), tag.m_128457_("SpawnAngle"), tag.m_128471_("SpawnForced"), false); // getInt, getFloat, getBoolean
    }
    public float m_8962_() { return respawnAngle; } // getRespawnAngle()
    public boolean m_8964_() { return respawnForced; } // isRespawnForced()
    public ResourceKey<Level> m_8963_() { return respawnDimension; } // getRespawnDimension()
}
