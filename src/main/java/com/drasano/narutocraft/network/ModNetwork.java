/*
 * Sets up the mod's single Forge SimpleChannel, registers each packet type on it with a direction,
 * encoder, decoder and handler, and offers send helpers for one player, for an entity's trackers
 * plus itself, and for the server. register() gives each packet its discriminator from its
 * position in the call sequence, so client and server must register the same types in the same
 * order. The one-player helper and countFx also feed optional counters, which flushStats logs and
 * resets about every ten seconds while sends keep arriving.
 */
package com.drasano.narutocraft.network;

import com.drasano.narutocraft.NarutoCraft;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Network plumbing: the mod's channel, packet registration and send helpers.
 * All packet handlers are registered with {@code consumerMainThread}, so they
 * run on the main thread rather than the network thread.
 */
public class ModNetwork {

    /**
     * Protocol version of the channel. Changing packet order or any encode/decode layout without
     * changing this string lets mismatched builds connect and misread each other's bytes.
     */
    private static final String VERSION = "17";

    /**
     * The supplier reports VERSION and both acceptors test it with equals, so only an exact match
     * connects. For example "17" against "17" is accepted, while "16" against "17" is refused on
     * either side.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            NarutoCraft.id("main"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals
    );

    /**
     * Registers 27 packet types with discriminators 0 to 26 taken from id++ in call order. For
     * example SyncChakraPacket gets 0, NinjaMenuPacket 17 and DeathRecapPacket 26. Inserting,
     * removing or reordering an entry shifts every later id, so both sides must run exactly this
     * list.
     */
    public static void register() {
        // Incremented after each use, so the first registration takes 0.
        int id = 0;

        // Each entry pairs a direction with the packet's own encode, decode and handle methods.
        // PLAY_TO_CLIENT entries are sent by the server and PLAY_TO_SERVER entries by the client.
        CHANNEL.messageBuilder(SyncChakraPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(SyncChakraPacket::encode)
                .decoder(SyncChakraPacket::decode)
                .consumerMainThread(SyncChakraPacket::handle)
                .add();

        CHANNEL.messageBuilder(JutsuActionPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(JutsuActionPacket::encode)
                .decoder(JutsuActionPacket::decode)
                .consumerMainThread(JutsuActionPacket::handle)
                .add();

        CHANNEL.messageBuilder(PlayAnimationPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PlayAnimationPacket::encode)
                .decoder(PlayAnimationPacket::decode)
                .consumerMainThread(PlayAnimationPacket::handle)
                .add();

        CHANNEL.messageBuilder(NpcScreenPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(NpcScreenPacket::encode)
                .decoder(NpcScreenPacket::decode)
                .consumerMainThread(NpcScreenPacket::handle)
                .add();

        CHANNEL.messageBuilder(NpcActionPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(NpcActionPacket::encode)
                .decoder(NpcActionPacket::decode)
                .consumerMainThread(NpcActionPacket::handle)
                .add();

        CHANNEL.messageBuilder(ShopScreenPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ShopScreenPacket::encode)
                .decoder(ShopScreenPacket::decode)
                .consumerMainThread(ShopScreenPacket::handle)
                .add();

        CHANNEL.messageBuilder(StoryScreenPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(StoryScreenPacket::encode)
                .decoder(StoryScreenPacket::decode)
                .consumerMainThread(StoryScreenPacket::handle)
                .add();

        CHANNEL.messageBuilder(StoryActionPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(StoryActionPacket::encode)
                .decoder(StoryActionPacket::decode)
                .consumerMainThread(StoryActionPacket::handle)
                .add();

        CHANNEL.messageBuilder(FxPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(FxPacket::encode)
                .decoder(FxPacket::decode)
                .consumerMainThread(FxPacket::handle)
                .add();

        CHANNEL.messageBuilder(ChakraStatePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ChakraStatePacket::encode)
                .decoder(ChakraStatePacket::decode)
                .consumerMainThread(ChakraStatePacket::handle)
                .add();

        CHANNEL.messageBuilder(CooldownPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(CooldownPacket::encode)
                .decoder(CooldownPacket::decode)
                .consumerMainThread(CooldownPacket::handle)
                .add();

        CHANNEL.messageBuilder(BigFxPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(BigFxPacket::encode)
                .decoder(BigFxPacket::decode)
                .consumerMainThread(BigFxPacket::handle)
                .add();

        CHANNEL.messageBuilder(CharacterStoryPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(CharacterStoryPacket::encode)
                .decoder(CharacterStoryPacket::decode)
                .consumerMainThread(CharacterStoryPacket::handle)
                .add();

        CHANNEL.messageBuilder(PersonaPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PersonaPacket::encode)
                .decoder(PersonaPacket::decode)
                .consumerMainThread(PersonaPacket::handle)
                .add();

        CHANNEL.messageBuilder(CutscenePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(CutscenePacket::encode)
                .decoder(CutscenePacket::decode)
                .consumerMainThread(CutscenePacket::handle)
                .add();

        CHANNEL.messageBuilder(ScreenFxPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ScreenFxPacket::encode)
                .decoder(ScreenFxPacket::decode)
                .consumerMainThread(ScreenFxPacket::handle)
                .add();

        CHANNEL.messageBuilder(MissionBoardPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(MissionBoardPacket::encode)
                .decoder(MissionBoardPacket::decode)
                .consumerMainThread(MissionBoardPacket::handle)
                .add();

        CHANNEL.messageBuilder(NinjaMenuPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(NinjaMenuPacket::encode)
                .decoder(NinjaMenuPacket::decode)
                .consumerMainThread(NinjaMenuPacket::handle)
                .add();

        CHANNEL.messageBuilder(NinjaMenuActionPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(NinjaMenuActionPacket::encode)
                .decoder(NinjaMenuActionPacket::decode)
                .consumerMainThread(NinjaMenuActionPacket::handle)
                .add();

        CHANNEL.messageBuilder(SealPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SealPacket::encode)
                .decoder(SealPacket::decode)
                .consumerMainThread(SealPacket::handle)
                .add();

        CHANNEL.messageBuilder(PlayerVisualPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(PlayerVisualPacket::encode)
                .decoder(PlayerVisualPacket::decode)
                .consumerMainThread(PlayerVisualPacket::handle)
                .add();

        CHANNEL.messageBuilder(DialoguePacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(DialoguePacket::encode)
                .decoder(DialoguePacket::decode)
                .consumerMainThread(DialoguePacket::handle)
                .add();

        CHANNEL.messageBuilder(QuestBookPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(QuestBookPacket::encode)
                .decoder(QuestBookPacket::decode)
                .consumerMainThread(QuestBookPacket::handle)
                .add();

        CHANNEL.messageBuilder(QuestActionPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(QuestActionPacket::encode)
                .decoder(QuestActionPacket::decode)
                .consumerMainThread(QuestActionPacket::handle)
                .add();

        CHANNEL.messageBuilder(BaryonWarningPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(BaryonWarningPacket::encode)
                .decoder(BaryonWarningPacket::decode)
                .consumerMainThread(BaryonWarningPacket::handle)
                .add();

        CHANNEL.messageBuilder(JutsuHitPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(JutsuHitPacket::encode)
                .decoder(JutsuHitPacket::decode)
                .consumerMainThread(JutsuHitPacket::handle)
                .add();

        // Last entry, id 26. A packet appended after it would take 27 and leave every existing id
        // unchanged.
        CHANNEL.messageBuilder(DeathRecapPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(DeathRecapPacket::encode)
                .decoder(DeathRecapPacket::decode)
                .consumerMainThread(DeathRecapPacket::handle)
                .add();
    }

    // Optional packet telemetry, enabled with -Dnarutocraft.netstats=true;
    // logs the counts at most once every 10 seconds.
    private static final boolean STATS = Boolean.getBoolean("narutocraft.netstats");
    /**
     * Counters for the current stats window. fxSent is raised only by countFx and playerSent only
     * by sendToPlayer, and both only while STATS is set.
     */
    private static int fxSent, playerSent;
    /**
     * Start of the current window. It is set when the class loads and moved to the flush time
     * after each log line.
     */
    private static long statsSince = System.currentTimeMillis();

    /**
     * Counts one fx packet. With STATS off it does nothing, so a caller needs no check of its own.
     */
    static void countFx() {
        if (STATS) {
            fxSent++;
            flushStats();
        }
    }

    /**
     * Only runs from within a counted send, so during a pause in traffic a window can last well
     * past 10 seconds. The logged length is then the real one, cut by integer division: 23,900 ms
     * since the last flush logs 23s.
     */
    private static void flushStats() {
        long now = System.currentTimeMillis();
        if (now - statsSince >= 10_000) {
            NarutoCraft.LOGGER.info("[netstats] last {}s: {} fx packets, {} player packets",
                    (now - statsSince) / 1000, fxSent, playerSent);
            // Both counters restart at zero and the window restarts at now, so each log line
            // covers exactly the packets counted since the previous one.
            fxSent = playerSent = 0;
            statsSince = now;
        }
    }

    /**
     * Sends to one player through the PLAYER distributor and counts the send when STATS is on. A
     * player with no connection is neither counted nor sent to.
     */
    public static void sendToPlayer(ServerPlayer player, Object packet) {
        // Skip players without a connection (f_8906_ is the vanilla packet listener).
        if (player.f_8906_ == null) return;
        if (STATS) {
            playerSent++;
            flushStats();
        }
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    /**
     * Targets every client tracking the entity, plus the entity itself when it is a player. These
     * sends are never counted in the stats.
     */
    public static void sendToTrackingAndSelf(Entity entity, Object packet) {
        // The early return applies only to a player without a connection; any other entity is
        // always sent to.
        if (entity instanceof ServerPlayer sp && sp.f_8906_ == null) return;
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), packet);
    }

    /**
     * Client-side send. No connection check or counting happens here.
     */
    public static void sendToServer(Object packet) {
        CHANNEL.sendToServer(packet);
    }
}
