/*
 * Registers every entity type of the mod: one per shinobi profile, tailed beast and summon animal,
 * plus six standalone types. Each enum-derived type's builder supplier also records the built type
 * in a private reverse map, so the profileOf, beastOf and summonOf lookups work only after the
 * register has run and fall back to a fixed default otherwise. On the mod event bus it then
 * supplies attributes for the living types and spawn rules for shinobi and tailed beasts, reading
 * the registered types through the public maps.
 */
package com.drasano.narutocraft.registry;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.entity.SummonAnimal;
import com.drasano.narutocraft.entity.SummonAnimalEntity;
import com.drasano.narutocraft.entity.SusanooEntity;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.entity.ThrownToolEntity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "narutocraft", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {
    /**
     * Every type in this class is queued here; none exists until the register runs.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "narutocraft");

    /** entity type → shinobi profile. */
    private static final Map<EntityType<?>, ShinobiProfile> PROFILES = new HashMap<>();
    /** entity type → tailed beast. */
    private static final Map<EntityType<?>, TailedBeast> BEASTS = new HashMap<>();
    /** entity type → summon animal. */
    private static final Map<EntityType<?>, SummonAnimal> SUMMON_TYPES = new HashMap<>();

    /**
     * Insertion order follows ShinobiProfile.values(), so the attribute and spawn handlers visit
     * profiles in declaration order.
     */
    public static final Map<ShinobiProfile, RegistryObject<EntityType<ShinobiEntity>>> SHINOBI =
            new LinkedHashMap<>();
    /**
     * EnumMaps keep beasts and summons in enum declaration order for the same handlers.
     */
    public static final Map<TailedBeast, RegistryObject<EntityType<TailedBeastEntity>>> TAILED_BEASTS =
            new EnumMap<>(TailedBeast.class);
    public static final Map<SummonAnimal, RegistryObject<EntityType<SummonAnimalEntity>>> SUMMONS =
            new EnumMap<>(SummonAnimal.class);
    /**
     * These are final but set in the static block, after the enum loops, so their registration
     * comes last.
     */
    public static final RegistryObject<EntityType<ShadowCloneEntity>> SHADOW_CLONE;
    public static final RegistryObject<EntityType<SusanooEntity>> SUSANOO;
    public static final RegistryObject<EntityType<ChakraEffectEntity>> CHAKRA_EFFECT;
    public static final RegistryObject<EntityType<JutsuProjectile>> JUTSU_PROJECTILE;
    public static final RegistryObject<EntityType<ThrownToolEntity>> KUNAI;
    public static final RegistryObject<EntityType<ThrownToolEntity>> SHURIKEN;

    static {
        for (ShinobiProfile profile : ShinobiProfile.values()) {
            // The lambda body runs later, at registration time, not during this loop.
            SHINOBI.put(profile, ENTITY_TYPES.register(profile.id, () -> {
                // Hostile profiles count against monster spawn caps, others against creature caps.
                MobCategory cat = profile.hostile ? MobCategory.MONSTER : MobCategory.CREATURE;
                EntityType<ShinobiEntity> type = EntityType.Builder.m_20704_(ShinobiEntity::new, cat)
                        .m_20699_(0.6f, 1.8f).m_20702_(10)
                        .m_20712_(NarutoCraft.id(profile.id).toString());
                // The reverse map is filled here, inside the supplier, so profileOf returns the
                // default for every type until registration has run.
                PROFILES.put(type, profile);
                return type;
            }));
        }

        // Beast sizes come from each constant's width and height, unlike the fixed 0.6 by 1.8 used
        // for shinobi.
        for (TailedBeast beast : TailedBeast.values()) {
            TAILED_BEASTS.put(beast, ENTITY_TYPES.register(beast.id, () -> {
                EntityType.Builder<TailedBeastEntity> b = EntityType.Builder
                        .m_20704_(TailedBeastEntity::new, MobCategory.MONSTER)
                        .m_20699_(beast.width, beast.height).m_20702_(16);
                // The builder is kept in a variable so this extra call can be applied to just
                // these three beasts before the type is built.
                if (beast == TailedBeast.KURAMA || beast == TailedBeast.MATATABI
                        || beast == TailedBeast.SON_GOKU) {
                    b.m_20719_();
                }
                EntityType<TailedBeastEntity> type = b.m_20712_(NarutoCraft.id(beast.id).toString());
                BEASTS.put(type, beast);
                return type;
            }));
        }

        // Summons use MobCategory.MISC and sizes from each SummonAnimal constant.
        for (SummonAnimal animal : SummonAnimal.values()) {
            SUMMONS.put(animal, ENTITY_TYPES.register(animal.id, () -> {
                EntityType<SummonAnimalEntity> type = EntityType.Builder
                        .m_20704_(SummonAnimalEntity::new, MobCategory.MISC)
                        .m_20699_(animal.width, animal.height).m_20702_(12)
                        .m_20712_(NarutoCraft.id(animal.id).toString());
                SUMMON_TYPES.put(type, animal);
                return type;
            }));
        }

        // Shadow clones reuse the shinobi size; they are the only standalone type given attributes
        // below.
        SHADOW_CLONE = ENTITY_TYPES.register("shadow_clone", () ->
                EntityType.Builder.m_20704_(ShadowCloneEntity::new, MobCategory.MISC)
                        .m_20699_(0.6f, 1.8f).m_20702_(10)
                        .m_20712_(NarutoCraft.id("shadow_clone").toString()));
        SUSANOO = ENTITY_TYPES.register("susanoo", () ->
                EntityType.Builder.m_20704_(SusanooEntity::new, MobCategory.MISC)
                        .m_20699_(0.6f, 1.8f).m_20702_(12)
                        .m_20717_(1).m_20716_()
                        .m_20712_(NarutoCraft.id("susanoo").toString()));
        CHAKRA_EFFECT = ENTITY_TYPES.register("chakra_effect", () ->
                EntityType.Builder.m_20704_(ChakraEffectEntity::new, MobCategory.MISC)
                        .m_20699_(0.5f, 0.5f).m_20702_(10)
                        .m_20717_(4).m_20716_().m_20719_()
                        .m_20712_(NarutoCraft.id("chakra_effect").toString()));
        JUTSU_PROJECTILE = ENTITY_TYPES.register("jutsu_projectile", () ->
                EntityType.Builder.m_20704_(JutsuProjectile::new, MobCategory.MISC)
                        .m_20699_(0.8f, 0.8f).m_20702_(8)
                        .m_20717_(1).m_20712_(NarutoCraft.id("jutsu_projectile").toString()));
        // The explicit type argument pins the builder to ThrownToolEntity so the built type
        // matches the field; KUNAI and SHURIKEN share the constructor and all settings and differ
        // only in id.
        KUNAI = ENTITY_TYPES.register("kunai", () ->
                EntityType.Builder.<ThrownToolEntity>m_20704_(ThrownToolEntity::new, MobCategory.MISC)
                        .m_20699_(0.25f, 0.25f).m_20702_(6).m_20717_(5)
                        .m_20712_(NarutoCraft.id("kunai").toString()));
        SHURIKEN = ENTITY_TYPES.register("shuriken", () ->
                EntityType.Builder.<ThrownToolEntity>m_20704_(ThrownToolEntity::new, MobCategory.MISC)
                        .m_20699_(0.25f, 0.25f).m_20702_(6).m_20717_(5)
                        .m_20712_(NarutoCraft.id("shuriken").toString()));
    }

    /**
     * Any type not built from a profile, such as a beast or a clone, yields ROGUE_NINJA rather
     * than null.
     */
    public static ShinobiProfile profileOf(EntityType<?> type) {
        return PROFILES.getOrDefault(type, ShinobiProfile.ROGUE_NINJA);
    }

    /**
     * Unknown types fall back to KURAMA.
     */
    public static TailedBeast beastOf(EntityType<?> type) {
        return BEASTS.getOrDefault(type, TailedBeast.KURAMA);
    }

    /**
     * Unknown types fall back to GAMABUNTA.
     */
    public static SummonAnimal summonOf(EntityType<?> type) {
        return SUMMON_TYPES.getOrDefault(type, SummonAnimal.GAMABUNTA);
    }

    /**
     * Only shinobi, beast, summon and shadow clone types get attributes; the effect, projectile,
     * tool and Susanoo types are left out. Calling type.get() here relies on entity registration
     * having finished before this event.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        SHINOBI.forEach((profile, type) -> event.put(type.get(),
                ShinobiEntity.createAttributes(profile).m_22265_()));
        TAILED_BEASTS.forEach((beast, type) -> event.put(type.get(),
                TailedBeastEntity.createAttributes(beast).m_22265_()));
        SUMMONS.forEach((animal, type) -> event.put(type.get(),
                SummonAnimalEntity.createAttributes(animal).m_22265_()));
        event.put(SHADOW_CLONE.get(), ShadowCloneEntity.createAttributes().m_22265_());
    }

    /**
     * Passive shinobi use the mob spawn rules, hostile ones the monster rules;
     * named characters additionally need a spawn roll, no duplicate nearby and
     * fewer than six named characters around.
     */
    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // Each profile takes one of three branches: passive, hostile named, or plain hostile.
        // Summons and the standalone types get no placement rule here, and REPLACE overrides any
        // rule already set for a type.
        SHINOBI.forEach((profile, type) -> {
            // Because && binds tighter than ||, the check reads base rule AND (not named OR (roll
            // AND no duplicate AND fewer than six named nearby)); an unnamed passive profile
            // therefore needs only the base rule.
            if (!profile.hostile) {
                event.register(type.get(), SpawnPlacements.Type.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        (t, level, reason, pos, random) -> Mob.m_217057_(
                                t, level, reason, pos, random)
                                && (!profile.isNamedCharacter()
                                        || ShinobiEntity.namedSpawnRoll(random)
                                        && ShinobiEntity.noDuplicateNearby(t, level, pos)
                                        && ShinobiEntity.namedNearby(level, pos) < 6),
                        SpawnPlacementRegisterEvent.Operation.REPLACE);
                // Returning from the lambda skips to the next profile, like continue in a loop.
                return;
            }
            // Hostile named characters use the monster base rule plus the same three
            // named-character checks, with no bypass.
            if (profile.isNamedCharacter()) {
                event.register(type.get(), SpawnPlacements.Type.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        (t, level, reason, pos, random) -> Monster.m_219019_(
                                t, level, reason, pos, random)
                                && ShinobiEntity.namedSpawnRoll(random)
                                && ShinobiEntity.noDuplicateNearby(t, level, pos)
                                && ShinobiEntity.namedNearby(level, pos) < 6,
                        SpawnPlacementRegisterEvent.Operation.REPLACE);
                // Ends this profile so the plain hostile rule below does not replace the one just
                // registered.
                return;
            }
            // Hostile profiles that are not named characters use the base monster predicate alone.
            event.register(type.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Monster::m_219013_,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
        });
        // Every tailed beast must pass both the monster base rule and
        // TailedBeastEntity.canSpawnNaturally.
        TAILED_BEASTS.forEach((beast, type) -> event.register(type.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (t, level, reason, pos, random) -> Monster.m_219019_(
                        t, level, reason, pos, random)
                        && TailedBeastEntity.canSpawnNaturally(t, level, pos, random),
                SpawnPlacementRegisterEvent.Operation.REPLACE));
    }
}
