/*
 * Starts a server with the mod loaded in a temporary world, logs in two players, and checks three
 * things about a fireball's damage source: it carries the fire-release message id, it carries the
 * jutsu tag, and its death message names only the victim or also an attacker.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.registry.ModDamageTypes;

import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.ModLoader;
import standin.ServerHost;

/** A jutsu's damage source resolves to its data-driven damage type; its death message comes from the lang table. */
class DamageTypeTest {

    @Test
    void fireballDamageIsFireReleaseWithItsDeathMessage(@TempDir Path world) throws Exception {
        ServerHost host = ServerHost.start(ModLoader.load(), world);
        ServerPlayer victim = host.login("Dev", p -> {}), rival = host.login("Rival", p -> {});
        // The first source is built from the jutsu's mapped damage type with no entity attached,
        // so its death message uses the form without an attacker.
        DamageSource plain = ModDamageTypes.source(victim.m_9236_(), ModDamageTypes.of(Jutsu.FIREBALL)); // level()
        assertEquals("narutocraft.fire_release", plain.m_19385_()); // getMsgId()
        assertTrue(plain.m_269533_(ModDamageTypes.IS_JUTSU)); // is(TagKey)
        assertEquals("Dev was burned to ash by Fire Release", plain.m_6157_(victim).getString()); // getLocalizedDeathMessage
        // This form passes the rival as both direct and causing entity, which switches the death
        // message to the variant that names the attacker.
        DamageSource byRival = ModDamageTypes.source(victim.m_9236_(), ModDamageTypes.FIRE_RELEASE, rival, rival);
        assertEquals("Dev was burned to ash by Rival's Fire Release", byRival.m_6157_(victim).getString());
        host.stop();
    }
}
