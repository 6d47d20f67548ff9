/*
 * Enumerates the summonable animals, each with a fixed set of constructor values: display name,
 * lower-case id, a TailedBeast.Body shape, two colours, max health, attack damage, hitbox width
 * and height, and render scale. A fixed sublist marks the Animal Path beasts, and animalPath()
 * widens that test by one extra constant.
 */
package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.chakra.TailedBeast;

import java.util.List;

/**
 * Summon animals: body shape, two-tone colours ({@link #primaryColor}/{@link #secondaryColor}),
 * combat stats ({@link #maxHealth}, {@link #damage}), hitbox size and render scale.
 */
public enum SummonAnimal {
    /**
     * For example, GAMABUNTA has a toad body, 160 health and 16 damage, a 4 by 4 hitbox, and a
     * render scale of 3.2.
     */
    GAMABUNTA("Gamabunta", "gamabunta", TailedBeast.Body.TOAD, 0xB0442A, 0x3A2A6A, 160.0, 16f, 4f, 4f, 3.2f),
    FUKASAKU("Fukasaku & Shima", "fukasaku", TailedBeast.Body.TOAD, 0x6E9A4A, 0xE8D8A0, 60.0, 8f, 1.2f, 1.2f, 1.0f),

    KATSUYU("Katsuyu", "katsuyu", TailedBeast.Body.SLUG, 0xF2F2F2, 0x5AA0D8, 200.0, 6f, 4f, 3f, 3f),
    MANDA("Manda", "manda", TailedBeast.Body.SNAKE, 0x6A3FA0, 0xD8C030, 180.0, 18f, 3f, 3f, 3f),
    ENMA("Enma", "enma", TailedBeast.Body.APE, 0xE8E0D0, 0x3A2A1A, 150.0, 14f, 1.4f, 2.6f, 1.4f),
    GAMAKICHI("Gamakichi", "gamakichi", TailedBeast.Body.TOAD, 0xE8782A, 0x3A4A8A, 90.0, 10f, 2.4f, 2.4f, 1.9f),

    AODA("Aoda", "aoda", TailedBeast.Body.SNAKE, 0x2E6E8E, 0xE8E0B0, 140.0, 14f, 2.6f, 2.4f, 2.6f),
    GARUDA("Garuda", "garuda", TailedBeast.Body.BIRD, 0x5A3E26, 0xEDE6D6, 110.0, 12f, 2.6f, 2.4f, 2.0f),

    MULTI_HEADED_DOG("Giant Multi-Headed Dog", "multi_headed_dog", TailedBeast.Body.QUADRUPED, 0x7A5432, 0x2A1E16, 90.0, 10f, 3f, 3.4f, 1.9f),
    DRILL_BEAKED_BIRD("Giant Drill-Beaked Bird", "drill_beaked_bird", TailedBeast.Body.BIRD, 0x5A6070, 0xE8C020, 80.0, 13f, 2.4f, 2.6f, 1.7f),
    GIANT_RHINO("Giant Rhino", "giant_rhino", TailedBeast.Body.OX, 0x8A847A, 0x3A3632, 150.0, 15f, 3.2f, 3.6f, 2.3f),
    GIANT_OX("Giant Ox", "giant_ox", TailedBeast.Body.OX, 0x6A4426, 0x1E1A18, 160.0, 14f, 3f, 3.8f, 2.5f),
    GIANT_CENTIPEDE("Giant Centipede", "giant_centipede", TailedBeast.Body.SNAKE, 0x3A2A3A, 0xE07A2A, 110.0, 11f, 3f, 2.4f, 3.7f),
    SNAKE_TAILED_CHAMELEON("Giant Snake-Tailed Chameleon", "snake_tailed_chameleon", TailedBeast.Body.QUADRUPED, 0x5E8A4A, 0xE8E0C8, 120.0, 12f, 3.4f, 3.2f, 3f),
    GIANT_CRUSTACEAN("Giant Crustacean", "giant_crustacean", TailedBeast.Body.BEETLE, 0xB8402A, 0xEDE6DA, 170.0, 12f, 4f, 3f, 3.5f),

    GIANT_PANDA("Giant Panda", "giant_panda", TailedBeast.Body.APE, 0xF2F0EA, 0x1E1C1E, 200.0, 10f, 2.6f, 3.4f, 1.6f);

    /**
     * Every field is final and set once per constant by the constructor below.
     */
    public final String displayName;
    public final String id;
    public final TailedBeast.Body body;
    public final int primaryColor;
    public final int secondaryColor;
    public final double maxHealth;
    public final float damage;
    /** Hitbox size. */
    public final float width;
    public final float height;
    public final float renderScale;

    /** The Animal Path summons. */
    public static final java.util.List<SummonAnimal> ANIMAL_PATH = java.util.List.of(
            DRILL_BEAKED_BIRD, GIANT_RHINO, GIANT_OX, GIANT_CENTIPEDE,
            SNAKE_TAILED_CHAMELEON, GIANT_CRUSTACEAN, GIANT_PANDA);

    /** Whether this summon counts as an Animal Path beast: the path list plus the multi-headed dog. */
    public boolean animalPath() {
        // True for exactly eight constants: the seven in ANIMAL_PATH plus MULTI_HEADED_DOG, which
        // is kept out of the list itself.
        return this == MULTI_HEADED_DOG || ANIMAL_PATH.contains(this);
    }

    /**
     * This runs before the ANIMAL_PATH static field is initialised, so it must not read that list;
     * it only stores its arguments.
     */
    SummonAnimal(String displayName, String id, TailedBeast.Body body, int primaryColor, int secondaryColor,
                 double maxHealth, float damage, float width, float height, float renderScale) {
        this.displayName = displayName;
        this.id = id;
        this.body = body;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.maxHealth = maxHealth;
        this.damage = damage;
        this.width = width;
        this.height = height;
        this.renderScale = renderScale;
    }
}
