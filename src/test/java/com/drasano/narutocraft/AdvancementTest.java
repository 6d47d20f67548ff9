/*
 * Starts a server in a temporary world, logs in "Dev" and awards the same advancement twice while
 * stdout is captured. It then checks that the advancement counts as done and that the announcement
 * line appears exactly once.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.advancements.Advancement;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.ModLoader;
import standin.ServerHost;

/** Awarding an advancement by path marks it done and announces it once. */
class AdvancementTest {

    @Test
    void awardingKunaiMarksItDoneAndPrintsOnce(@TempDir Path world) throws Exception {
        ServerHost host = ServerHost.start(ModLoader.load(), world);
        ServerPlayer player = host.login("Dev", p -> {});
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Only output printed between here and the finally below is captured.
        System.setOut(new PrintStream(printed, true));
        try {
            Advancements.award(player, "academy/kunai");
            Advancements.award(player, "academy/kunai");
        } finally {
            // stdout is restored in finally, so a throwing award does not leave the redirect in
            // place.
            System.setOut(out);
        }
        Advancement kunai = host.server.m_129889_().m_136041_(NarutoCraft.id("academy/kunai")); // getAdvancements().getAdvancement
        assertTrue(player.m_8960_().m_135996_(kunai).m_8193_()); // getAdvancements().getOrStartProgress().isDone()
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is the number
        // of matches. One line at the very end gives two pieces, which means one match.
        assertEquals(1, printed.toString().split("\\[advancement\\] Dev has made the advancement \\[Kunai\\]", -1).length - 1);
        host.stop();
    }
}
