package com.drasano.narutocraft;

import static com.drasano.narutocraft.ClientJobsTest.data;
import static com.drasano.narutocraft.ClientJobsTest.ninja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Jutsu;

import org.junit.jupiter.api.Test;
import standin.Console;

/** Jobs 4-8: the ninja keys reach NinjaActions on the server and do what it says, all from the console. */
class NinjaActionsTest {

    /** A Genin of the Fire nature who knows the Great Fireball and has it selected, at full chakra. */
    static ChakraData fireGenin(Console c) {
        ChakraData data = data(c);
        data.setClan(Clan.HATAKE);
        data.setNature(ChakraNature.FIRE);
        data.setNinjaXp(100);
        data.learn(Jutsu.FIREBALL);
        data.setSelected(Jutsu.FIREBALL);
        data.setChakra(data.getMaxChakra());
        return data;
    }

    static ShinobiEntity summoned(Console c, String id, String where) throws Exception {
        Host.run(c, "/summon narutocraft:" + id + " " + where);
        return (ShinobiEntity) c.player.m_9236_().m_6443_(ShinobiEntity.class, c.player.m_20191_().m_82400_(16), e -> true).get(0); // getEntitiesOfClass(.., getBoundingBox().inflate(16))
    }

    @Test
    void seals() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        data.setSelected(Jutsu.unlocked(data).get(0));
        System.err.println("sel " + data.getSelected() + " " + Jutsu.unlocked(data));
        String out = Host.run(c, "/summon narutocraft:tazuna ~ ~ ~6", "key seal.snake", "key seal.ram", "key seal.monkey", "key seal.boar", "key seal.horse", "key seal.tiger", "hud", "tick 24", "hud", "status");
        System.err.println("chakra " + data.getChakra() + "/" + data.getMaxChakra() + " cd " + (data.getCooldownUntil(Jutsu.FIREBALL) - c.player.m_9236_().m_46467_()) + " sel " + data.getSelected());
    }

    @Test
    void cycle() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        System.err.println("sel " + data.getSelected() + " " + Jutsu.unlocked(data));
        String out = Host.run(c, "key cycle", "hud");
        System.err.println("sel " + data.getSelected());
        out = Host.run(c, "key sneak+cycle", "hud");
        System.err.println("sel " + data.getSelected());
    }

    @Test
    void mode() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        data.setClan(Clan.HYUGA);
        String out = Host.run(c, "key mode", "hud", "status");
        System.err.println("mode " + data.getActiveMode() + " chakra " + data.getChakra() + "/" + data.getMaxChakra());
        out = Host.run(c, "tick 40", "status", "hud");
        System.err.println("mode " + data.getActiveMode() + " chakra " + data.getChakra() + "/" + data.getMaxChakra());
        out = Host.run(c, "key mode", "hud");
        System.err.println("mode " + data.getActiveMode() + " chakra " + data.getChakra() + "/" + data.getMaxChakra());
        data.setChakra(5);
        out = Host.run(c, "tick 20", "key mode", "hud");
        System.err.println("mode " + data.getActiveMode() + " chakra " + data.getChakra() + "/" + data.getMaxChakra());
    }

    @Test
    void moves() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        String out = Host.run(c, "key guard down", "tick 5", "status");
        System.err.println("guard " + data.isGuarding());
        out = Host.run(c, "key guard up", "tick", "status");
        System.err.println("guard " + data.isGuarding());
        out = Host.run(c, "key guard", "tick");
        System.err.println("guard " + data.isGuarding());
        System.err.println("chakra " + data.getChakra());
        out = Host.run(c, "status", "key dash", "status", "tick 5", "status");
        System.err.println("chakra " + data.getChakra());
        out = Host.run(c, "key dash", "status");
        System.err.println("chakra " + data.getChakra());
        out = Host.run(c, "tick 20", "key jump", "status", "key jump", "status", "tick", "status");
        System.err.println("chakra " + data.getChakra() + " dj " + data.isDoubleJumpUsed() + " vy " + c.player.m_20184_());
        data.setChakra(3);
        out = Host.run(c, "tick 30", "key dash", "status");
    }

    @Test
    void strike() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        ShinobiEntity target = summoned(c, "tazuna", "~ ~ ~2");
        String out = Host.run(c, "key battle_mode", "look " + target.m_19879_(), "list 5", "key attack", "list 5", "tick 10", "key attack 14", "list 5");
        System.err.println("chakra " + data.getChakra());
    }
}
