// Stand-in for net.minecraft.core.particles.ParticleTypes (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core.particles;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** Vanilla particle types, registered in BuiltInRegistries.PARTICLE_TYPE under their ids. */
public final class ParticleTypes {
    private ParticleTypes() {}
    public static final SimpleParticleType f_123744_ = register("flame"); // FLAME
    public static final SimpleParticleType f_123745_ = register("soul_fire_flame"); // SOUL_FIRE_FLAME
    public static final SimpleParticleType f_123746_ = register("soul"); // SOUL
    public static final SimpleParticleType f_123747_ = register("flash"); // FLASH
    public static final SimpleParticleType f_123748_ = register("happy_villager"); // HAPPY_VILLAGER
    public static final SimpleParticleType f_123750_ = register("heart"); // HEART
    public static final ParticleType<ItemParticleOption> f_123752_ = register("item", ItemParticleOption.f_123700_); // ITEM
    public static final SimpleParticleType f_123753_ = register("item_slime"); // ITEM_SLIME
    public static final SimpleParticleType f_123755_ = register("large_smoke"); // LARGE_SMOKE
    public static final SimpleParticleType f_123756_ = register("lava"); // LAVA
    public static final SimpleParticleType f_123757_ = register("mycelium"); // MYCELIUM
    public static final SimpleParticleType f_123758_ = register("note"); // NOTE
    public static final SimpleParticleType f_123759_ = register("poof"); // POOF
    public static final SimpleParticleType f_123760_ = register("portal"); // PORTAL
    public static final SimpleParticleType f_123762_ = register("smoke"); // SMOKE
    public static final SimpleParticleType f_123765_ = register("squid_ink"); // SQUID_INK
    public static final SimpleParticleType f_123766_ = register("sweep_attack"); // SWEEP_ATTACK
    public static final SimpleParticleType f_123767_ = register("totem_of_undying"); // TOTEM_OF_UNDYING
    public static final SimpleParticleType f_123769_ = register("splash"); // SPLASH
    public static final SimpleParticleType f_123771_ = register("witch"); // WITCH
    public static final SimpleParticleType f_123772_ = register("bubble_pop"); // BUBBLE_POP
    public static final SimpleParticleType f_123775_ = register("nautilus"); // NAUTILUS
    public static final SimpleParticleType f_123776_ = register("dolphin"); // DOLPHIN
    public static final SimpleParticleType f_123777_ = register("campfire_cosy_smoke"); // CAMPFIRE_COSY_SMOKE
    public static final SimpleParticleType f_123778_ = register("campfire_signal_smoke"); // CAMPFIRE_SIGNAL_SMOKE
    public static final SimpleParticleType f_123779_ = register("dripping_honey"); // DRIPPING_HONEY
    public static final SimpleParticleType f_123783_ = register("ash"); // ASH
    public static final SimpleParticleType f_123784_ = register("crimson_spore"); // CRIMSON_SPORE
    public static final SimpleParticleType f_123785_ = register("warped_spore"); // WARPED_SPORE
    public static final SimpleParticleType f_123787_ = register("falling_obsidian_tear"); // FALLING_OBSIDIAN_TEAR
    public static final SimpleParticleType f_123789_ = register("reverse_portal"); // REVERSE_PORTAL
    public static final SimpleParticleType f_123790_ = register("white_ash"); // WHITE_ASH
    public static final SimpleParticleType f_123792_ = register("angry_villager"); // ANGRY_VILLAGER
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", BlockParticleOption.f_123624_); // BLOCK
    public static final SimpleParticleType f_123795_ = register("bubble"); // BUBBLE
    public static final SimpleParticleType f_123796_ = register("cloud"); // CLOUD
    public static final SimpleParticleType f_123797_ = register("crit"); // CRIT
    public static final SimpleParticleType f_123798_ = register("damage_indicator"); // DAMAGE_INDICATOR
    public static final SimpleParticleType f_123799_ = register("dragon_breath"); // DRAGON_BREATH
    public static final SimpleParticleType f_123800_ = register("dripping_lava"); // DRIPPING_LAVA
    public static final SimpleParticleType f_123803_ = register("dripping_water"); // DRIPPING_WATER
    public static final SimpleParticleType f_123804_ = register("falling_water"); // FALLING_WATER
    public static final ParticleType<DustParticleOptions> f_123805_ = register("dust", DustParticleOptions.f_123656_); // DUST
    public static final SimpleParticleType f_123808_ = register("enchanted_hit"); // ENCHANTED_HIT
    public static final SimpleParticleType f_123809_ = register("enchant"); // ENCHANT
    public static final SimpleParticleType f_123810_ = register("end_rod"); // END_ROD
    public static final SimpleParticleType f_123812_ = register("explosion_emitter"); // EXPLOSION_EMITTER
    public static final SimpleParticleType f_123813_ = register("explosion"); // EXPLOSION
    public static final SimpleParticleType f_123815_ = register("firework"); // FIREWORK
    public static final SimpleParticleType f_123816_ = register("fishing"); // FISHING
    public static final SimpleParticleType f_175821_ = register("snowflake"); // SNOWFLAKE
    public static final SimpleParticleType f_175826_ = register("glow_squid_ink"); // GLOW_SQUID_INK
    public static final SimpleParticleType f_175827_ = register("glow"); // GLOW
    public static final SimpleParticleType f_175828_ = register("wax_on"); // WAX_ON
    public static final SimpleParticleType f_175830_ = register("electric_spark"); // ELECTRIC_SPARK
    public static final SimpleParticleType f_175831_ = register("scrape"); // SCRAPE
    public static final SimpleParticleType f_175832_ = register("falling_spore_blossom"); // FALLING_SPORE_BLOSSOM
    public static final SimpleParticleType f_175833_ = register("spore_blossom_air"); // SPORE_BLOSSOM_AIR
    public static final SimpleParticleType f_175834_ = register("small_flame"); // SMALL_FLAME
    public static final SimpleParticleType f_235898_ = register("sculk_soul"); // SCULK_SOUL
    public static final SimpleParticleType f_235900_ = register("sculk_charge_pop"); // SCULK_CHARGE_POP
    public static final SimpleParticleType f_235902_ = register("sonic_boom"); // SONIC_BOOM
    public static final SimpleParticleType f_276452_ = register("cherry_leaves"); // CHERRY_LEAVES

    /**
     * Every simple type here is registered with the limiter override set to false. Minecraft
     * passes true for a few types, such as the two campfire smoke types.
     */
    private static SimpleParticleType register(String id) { return Registry.m_122965_(BuiltInRegistries.f_257034_, new ResourceLocation(id), new SimpleParticleType(false)); }
    private static <T extends ParticleOptions> ParticleType<T> register(String id, ParticleOptions.Deserializer<T> deserializer) {
        return Registry.m_122965_(BuiltInRegistries.f_257034_, new ResourceLocation(id), new ParticleType<T>(false, deserializer) {
            @Override public Codec<T> m_7652_() { // codec(): options of these types are not read from data here
                return new Codec<>() {
                    @Override public <U> DataResult<Pair<T, U>> decode(DynamicOps<U> ops, U input) { return DataResult.error(() -> "no codec for particle " + id); }
                    @Override public <U> DataResult<U> encode(T input, DynamicOps<U> ops, U prefix) { return DataResult.error(() -> "no codec for particle " + id); }
                };
            }
        });
    }
}
