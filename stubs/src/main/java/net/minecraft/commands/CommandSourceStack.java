// Stand-in for net.minecraft.commands.CommandSourceStack (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/** Who runs a command, where, and where its feedback goes. */
public class CommandSourceStack implements SharedSuggestionProvider {
    public static final SimpleCommandExceptionType f_81287_ = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here")); // ERROR_NOT_PLAYER
    private final CommandSource source;
    private final Vec3 worldPosition;
    @Nullable private final ServerLevel level;
    private final int permissionLevel;
    private final String textName;
    private final Component displayName;
    @Nullable private final MinecraftServer server;
    @Nullable private final Entity entity;

    public CommandSourceStack(CommandSource source, Vec3 worldPosition, @Nullable ServerLevel level, int permissionLevel, String textName,
                              Component displayName, @Nullable MinecraftServer server, @Nullable Entity entity) {
        this.source = source; this.worldPosition = worldPosition; this.level = level; this.permissionLevel = permissionLevel;
        this.textName = textName; this.displayName = displayName; this.server = server; this.entity = entity;
    }

    public Vec3 m_81371_() { return worldPosition; } // getPosition()
    @Nullable public ServerLevel m_81372_() { return level; } // getLevel()
    @Nullable public MinecraftServer m_81377_() { return server; } // getServer()
    @Nullable public Entity m_81373_() { return entity; } // getEntity()
    public boolean m_6761_(int level) { return permissionLevel >= level; } // hasPermission(int)
    @Nullable public ServerPlayer m_230896_() { return entity instanceof ServerPlayer p ? p : null; } // getPlayer()
    public ServerPlayer m_81375_() throws CommandSyntaxException { if (entity instanceof ServerPlayer p) return p; throw f_81287_.create(); } // getPlayerOrException()

    /**
     * broadcastToAdmins is ignored here; in Minecraft a true value also sends the message on to
     * operators, as game rules allow.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) { if (source.m_6999_()) source.m_213846_(message.get()); } // sendSuccess(Supplier,boolean)
    public void m_81352_(Component message) { if (source.m_7028_()) source.m_213846_(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED)); } // sendFailure(Component)
}
