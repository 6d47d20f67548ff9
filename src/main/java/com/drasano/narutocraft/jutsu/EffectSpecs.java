/*
 * Turns JSON jutsu specs into ComposedJutsu values through a table of named builders. The static
 * initialiser fills TYPES with one builder per type, and fills METHODS with hand-written
 * techniques that java_call specs reach by name. register adds the "narutocraft:" namespace when
 * it is missing. build looks up the spec's type, runs that builder on a Params wrapper of the same
 * JSON, then layers the also, boon, trait and twists riders on in that order. Params gives
 * builders typed field reads whose errors name the offending field, and describe renders a spec as
 * a sorted one-liner.
 */
package com.drasano.narutocraft.jutsu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.jutsu.parts.ComposedJutsu;
import com.drasano.narutocraft.jutsu.parts.Delivery;
import com.drasano.narutocraft.jutsu.parts.Payload;
import com.drasano.narutocraft.jutsu.parts.Twists;
import com.drasano.narutocraft.jutsu.signature.Seals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * The parameterised effect types a {@link JutsuSpec} can name, keyed by {@code "narutocraft:<type>"}.
 *
 * Adding a type = one {@link #register} line in the static initialiser. Hand-written techniques are reachable
 * through the {@code java_call} type, which names a registered method.
 */
public final class EffectSpecs {
    private EffectSpecs() {}

    /**
     * Keys are namespaced because register prefixes bare names, so lookups must use the full form
     * such as "narutocraft:rasengan".
     */
    private static final Map<String, Function<Params, ComposedJutsu>> TYPES = new HashMap<>();
    /**
     * Keyed by the exact string a java_call spec gives in its "method" field.
     */
    private static final Map<String, JutsuEffect> METHODS = new HashMap<>();          // java technique registry

    // ---- registration ----------------------------------------------------------------------------

    /** Bind an effect-type; its builder reads its own fields off the spec. */
    public static void register(String type, Function<Params, ComposedJutsu> builder) {
        // A name with no colon gets the mod namespace: "shot" is stored as "narutocraft:shot",
        // while "other:shot" is kept as given.
        TYPES.put(type.contains(":") ? type : "narutocraft:" + type, builder);
    }

    /** True when the spec's type is {@code narutocraft:java}. */
    public static boolean isJava(JsonObject spec) {
        // A spec with no type reads as "" and yields false instead of throwing; the comparison is
        // exact, so a bare "java" does not match.
        return GsonHelper.m_13851_(spec, "type", "").equals("narutocraft:java");
    }

    /**
     * Build the jutsu a spec describes — its effect-type, then the spec's optional {@code also}, {@code boon},
     * {@code trait} and {@code twists} riders layered on.
     */
    public static ComposedJutsu build(JsonObject spec) {
        // The type is used as the key exactly as written, with no namespace added, so a spec
        // saying "shot" instead of "narutocraft:shot" fails the lookup below.
        String type = GsonHelper.m_13906_(spec, "type");
        Function<Params, ComposedJutsu> builder = TYPES.get(type);
        if (builder == null) throw new IllegalArgumentException(
                "effect type: unknown \"" + type + "\"");
        // Exceptions from Params reads, such as a missing field, propagate out of build unchanged.
        ComposedJutsu built = builder.apply(new Params(spec));
        // an extra form layered on top of the technique
        if (spec.has("also")) built = built.and(Forms.extra(GsonHelper.m_13906_(spec, "also")));
        // grant the caster a single support boon alongside the technique
        if (spec.has("boon")) built = built.with(Boons.of(GsonHelper.m_13906_(spec, "boon")));
        // an elemental trait twist, told whether the type is centred on the caster
        if (spec.has("trait")) {
            // The self-centred flag is looked up with the full type string, which is the form
            // SELF_CENTRED holds.
            built = built.with(Traits.twist(Traits.parse(GsonHelper.m_13906_(spec, "trait")),
                    SELF_CENTRED.contains(type)));
        }
        // named Twists from the registry, in order
        if (spec.has("twists")) {
            List<Twists> twists = new ArrayList<>();
            // Entries are resolved in list order, and that order is kept in the array handed to
            // with.
            for (JsonElement t : GsonHelper.m_13933_(spec, "twists")) {
                // A lookup failure is replaced by an error naming the entry, so an unknown entry
                // "x" reports twists: unknown "x".
                try { twists.add(Twists.byId(t.getAsString())); }
                catch (IllegalArgumentException e) { throw new IllegalArgumentException(
                        "twists: unknown \"" + t.getAsString() + "\""); }
            }
            built = built.with(twists.toArray(new Twists[0]));
        }
        return built;
    }

    /** Types centred on the caster, passed on to the trait twist. */
    private static final Set<String> SELF_CENTRED = Set.of(
            "narutocraft:aura", "narutocraft:heal", "narutocraft:heal_all",
            "narutocraft:hide", "narutocraft:clones", "narutocraft:unseal");

    /**
     * A readable one-liner: the effect type and its fields sorted by name, followed by the twists if any.
     */
    public static String describe(JsonObject spec) {
        // A TreeMap orders the remaining fields by key, so the output does not depend on the field
        // order in the JSON.
        TreeMap<String, String> fields = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
            if (e.getKey().equals("type") || e.getKey().equals("twists")) continue;   // shown separately
            // toString yields JSON text, so string values keep their quotes and nested objects
            // print in full.
            fields.put(e.getKey(), e.getValue().toString());
        }
        // Every occurrence of "narutocraft:" is removed from the type, so "narutocraft:strike"
        // becomes "strike".
        StringBuilder sb = new StringBuilder(GsonHelper.m_13906_(spec, "type").replace("narutocraft:", ""))
                .append("(");
        // A comma goes before a field only when the last character is not the opening parenthesis:
        // {"type":"narutocraft:strike","reach":4,"damage":6} gives strike(damage=6, reach=4).
        fields.forEach((k, v) -> sb.append(sb.charAt(sb.length() - 1) == '(' ? "" : ", ").append(k).append("=").append(v));
        sb.append(")");
        // The twists array is appended as raw JSON text, for example strike(damage=6, reach=4)
        // ["a","b"].
        if (spec.has("twists")) sb.append(" ").append(spec.get("twists"));
        return sb.toString();
    }

    // ---- the vocabulary --------------------------------------------------------------------------

    static {
        // Builders run only when build is called, so a missing or mistyped field surfaces when a
        // spec of that type is built, not at registration.
        register("rasengan", p -> Presets.rasengan(p.bool("massive")));
        // With a "flight" field the volley is composed directly from a Shot delivery and a Status
        // payload of the listed effects; without it, the Presets version is used.
        register("volley_with", p -> p.has("flight")
                ? ComposedJutsu.of(new Delivery.Shot(p.kind("kind"), p.flight("flight"),
                        p.i("count"), p.f("speed"), p.f("spread"), p.sound("sound")),
                        new Payload.Status(p.effects("effects")))
                : Presets.volleyWith(p.kind("kind"), p.i("count"), p.f("speed"), p.f("spread"),
                        p.sound("sound"), p.effects("effects")));
        // The flight branch fixes count at 1 and spread at 0 and attaches no payload.
        register("shot", p -> p.has("flight")
                ? ComposedJutsu.of(new Delivery.Shot(p.kind("kind"), p.flight("flight"), 1, p.f("speed"), 0,
                        p.sound("sound")), Payload.NONE)
                : Presets.shot(p.kind("kind"), p.f("speed"), p.sound("sound")));
        // Here the Shot carries no payload, and "interval" (default 3) is read only in the preset
        // branch, so a flighted spec's interval has no effect.
        register("volley", p -> p.has("flight")
                ? ComposedJutsu.of(new Delivery.Shot(p.kind("kind"), p.flight("flight"), p.i("count"),
                        p.f("speed"), p.f("spread"), p.sound("sound")), Payload.NONE)
                : Presets.volley(p.kind("kind"), p.i("count"), p.optI("interval", 3), p.f("speed"),
                        p.f("spread"), p.sound("sound")));
        // Optional fields: "kind" defaults to FIREBALL, "count" to 1 and "block" to
        // Blocks.f_50069_; "form" and "hit" are passed to Forms.build as plain strings.
        register("form", p -> Forms.build(p.str("form"),
                p.str("hit"), p.f("damage"), p.d("size"), p.color("color"), p.sound("sound"),
                p.effects("effects"), p.has("kind") ? p.kind("kind") : JutsuProjectile.Kind.FIREBALL,
                p.optI("count", 1), p.has("block") ? p.block("block") : Blocks.f_50069_));
        register("strike", p -> Presets.strike(p.d("reach"), p.f("damage"), p.color("color"),
                p.sound("sound"), p.effects("effects")));
        register("cloud", p -> Presets.cloud(p.d("radius"), p.f("damage"), p.color("color"),
                p.sound("sound"), p.effects("effects")));
        register("aura", p -> Presets.aura(p.i("ticks"), p.particle("particle"), p.sound("sound"),
                p.effects("effects")));
        register("path_dash", p -> Presets.pathDash(p.f("damage"), p.d("distance"),
                p.particle("particle"), p.bool("spin"), p.sound("sound")));
        register("lightning_dash", p -> Presets.lightningDash(p.f("damage"), p.d("distance")));
        register("barrage", p -> Presets.barrage(p.i("hits"), p.f("per_hit"), p.f("finisher")));
        register("ground_punch", p -> Presets.groundPunch(p.d("radius"), p.f("damage")));
        register("spike_field", p -> Presets.spikeField(p.d("radius"), p.f("damage"),
                p.block("block"), p.sound("sound")));
        register("laser", p -> Presets.laser(p.i("beams"), p.f("damage")));
        register("clones", p -> Presets.clones(p.str("skin"), p.i("count"), p.f("damage"), p.i("lifetime")));
        register("genjutsu", p -> Presets.genjutsu(p.i("ticks"), p.i("weakness"), p.bool("loop")));
        register("mind_control", p -> Presets.mindControl(p.i("ticks"), p.color("color")));
        register("sleep_area", p -> Presets.sleepArea(p.d("radius"), p.i("ticks"),
                p.particle("particle")));
        register("heal", p -> Presets.heal(p.f("fraction"), p.i("regen_ticks"), p.i("regen_level")));
        register("heal_all", p -> Presets.healAll(p.d("radius"), p.f("fraction"), p.color("color")));
        register("tailed_beast_bomb", p -> Presets.tailedBeastBomb(p.color("color")));
        // The "style" default differs per type: "pulse" for sense, "ward" for barrier and "vanish"
        // for hide.
        register("sense", p -> Presets.sense(p.d("radius"), p.i("ticks"), p.color("color"),
                p.optStr("style", "pulse")));
        register("barrier", p -> Presets.barrier(p.d("radius"), p.i("ticks"), p.color("color"),
                p.optStr("style", "ward")));
        register("bind", p -> Presets.bind(p.d("reach"), p.i("ticks"), p.f("damage"),
                p.color("color"), p.sound("sound")));
        register("hide", p -> Presets.hide(p.i("ticks"), p.particle("particle"), p.sound("sound"),
                p.optStr("style", "vanish")));
        register("blink", p -> Presets.blink(p.d("reach"), p.f("damage"), p.color("color"),
                p.sound("sound")));
        register("unseal", p -> Presets.unseal(p.d("radius"), p.color("color")));
        register("pull", p -> Presets.pull(p.d("reach"), p.f("damage"), p.color("color"),
                p.sound("sound")));
        register("seal", p -> Presets.seal());
        // a seal technique selected by rule (tailedBeast | curse | totsuka)
        register("seal_rule", p -> {
            // The rule picks one of three Seals methods; the name handed to Presets.call is
            // "Seals." plus the rule, for example "Seals.curse".
            String rule = p.str("rule");
            JutsuEffect body = switch (rule) {
                case "tailedBeast" -> Seals::tailedBeast;
                case "curse" -> Seals::curse;
                case "totsuka" -> Seals::totsuka;
                // An unknown rule throws while the spec is being built, not at registration.
                default -> throw new IllegalArgumentException(
                        "rule: unknown seal \"" + rule + "\"");
            };
            return Presets.call("Seals." + rule, body);
        });

        // ---- hand-written techniques, nameable from data ---------------------------------------------
        register("java_call", p -> {
            // The method name must match a METHODS key exactly; there is no case folding or
            // namespace handling.
            String m = p.str("method");
            JutsuEffect body = METHODS.get(m);
            if (body == null) throw new IllegalArgumentException("method: no hand-written technique \"" + m + "\"");
            return Presets.call(m, body);
        });
        // Keys follow a Class.method pattern naming the referenced method.
        METHODS.put("BasicJutsu.amplificationSummoning", BasicJutsu::amplificationSummoning);
        METHODS.put("BasicJutsu.animalPath", BasicJutsu::animalPath);
        METHODS.put("BasicJutsu.bodyFlicker", BasicJutsu::bodyFlicker);
        METHODS.put("BasicJutsu.earthWall", BasicJutsu::earthWall);
        METHODS.put("BasicJutsu.flyingThunderGod", BasicJutsu::flyingThunderGod);
        METHODS.put("BasicJutsu.mudRiver", BasicJutsu::mudRiver);
        METHODS.put("BasicJutsu.summoningRinnegan", BasicJutsu::summoningRinnegan);
        METHODS.put("DojutsuJutsu.limbo", DojutsuJutsu::limbo);
        METHODS.put("DojutsuJutsu.rinneRebirth", DojutsuJutsu::rinneRebirth);
        METHODS.put("EyeClanJutsu.amaterasu", EyeClanJutsu::amaterasu);
        METHODS.put("EyeClanJutsu.susanoo", EyeClanJutsu::susanoo);
        METHODS.put("KekkeiGenkaiJutsu.thousandHands", KekkeiGenkaiJutsu::thousandHands);
        METHODS.put("ModeJutsu.beastRoar", ModeJutsu::beastRoar);
        METHODS.put("ModeJutsu.chibakuTensei", ModeJutsu::chibakuTensei);
        METHODS.put("UzumakiSenjuJutsu.deepForest", UzumakiSenjuJutsu::deepForest);
        METHODS.put("UzumakiSenjuJutsu.woodDome", UzumakiSenjuJutsu::woodDome);
        METHODS.put("UzumakiSenjuJutsu.woodSpikes", UzumakiSenjuJutsu::woodSpikes);
        // registered under its jutsu id rather than a class.method name
        METHODS.put("jutsu:preta_path", c -> LoreJutsu.selfBuff(c, Buff.ABSORB,
                300, ParticleTypes.f_123809_,
                SoundEvents.f_11739_));
    }

    // ---- the parameter reader ----------------------------------------------------------------------

    /** Typed reads off a spec, used by the type builders — a missing field names itself. */
    public static final class Params {
        private final JsonObject json;
        Params(JsonObject json) { this.json = json; }

        /**
         * Every required read goes through need, so an absent field fails as "<field>: missing"; a
         * present field of the wrong JSON kind fails inside Gson instead, without the field name.
         */
        private JsonElement need(String field) {
            if (!json.has(field)) throw new IllegalArgumentException(field + ": missing");
            return json.get(field);
        }
        public float f(String field) { return need(field).getAsFloat(); }
        public double d(String field) { return need(field).getAsDouble(); }
        public int i(String field) { return need(field).getAsInt(); }
        /**
         * Optional reads fall back only when the field is absent.
         */
        public String optStr(String field, String fallback) { return json.has(field) ? json.get(field).getAsString() : fallback; }
        public boolean has(String field) { return json.has(field); }
        /**
         * Flight ids go through JutsuProjectile.Flight.byId, and its rejection is rethrown with
         * the field name and the bad value.
         */
        public JutsuProjectile.Flight flight(String field) {
            String s = str(field);
            try { return JutsuProjectile.Flight.byId(s); }
            catch (IllegalArgumentException e) { throw new IllegalArgumentException(
                    field + ": unknown flight \"" + s + "\""); }
        }
        public int optI(String field, int fallback) { return json.has(field) ? json.get(field).getAsInt() : fallback; }
        public boolean bool(String field) { return need(field).getAsBoolean(); }
        public String str(String field) { return need(field).getAsString(); }

        /** {@code "#RRGGBB"} or {@code "RRGGBB"} → packed colour */
        public int color(String field) {
            String s = str(field);
            // One leading # is dropped and the rest is parsed as hex: "#FF8800" and "FF8800" both
            // give 0xFF8800, which is 16746496.
            try { return Integer.parseInt(s.startsWith("#") ? s.substring(1) : s, 16); }
            catch (NumberFormatException e) {
                throw new IllegalArgumentException(field + ": not a colour \"" + s + "\"");
            }
        }

        public SoundEvent sound(String field) {
            // The field is parsed as a resource location, and a null registry result is reported
            // as an unknown sound.
            ResourceLocation id = new ResourceLocation(str(field));
            SoundEvent s = BuiltInRegistries.f_256894_.m_7745_(id);
            if (s == null) throw new IllegalArgumentException(field + ": unknown sound " + id);
            return s;
        }

        public Block block(String field) {
            ResourceLocation id = new ResourceLocation(str(field));
            // Membership is checked before fetching, so an unknown id throws rather than depending
            // on what the fetch returns for it.
            if (!BuiltInRegistries.f_256975_.m_7804_(id)) throw new IllegalArgumentException(
                    field + ": unknown block " + id);
            return BuiltInRegistries.f_256975_.m_7745_(id);
        }

        public JutsuProjectile.Kind kind(String field) {
            String s = str(field);
            // Matched against enum constant names after upper-casing, so "fireball" selects
            // FIREBALL.
            try { return JutsuProjectile.Kind.valueOf(s.toUpperCase(Locale.ROOT)); }
            catch (IllegalArgumentException e) {
                throw new IllegalArgumentException(field + ": unknown projectile \"" + s + "\"");
            }
        }

        /**
         * A ParticleOptions: a simple particle id such as {@code "minecraft:cloud"}, or an object —
         * {@code {"dust":"00FFFF","size":1.6}} or {@code {"block":"minecraft:packed_ice"}}.
         */
        public ParticleOptions particle(String field) {
            JsonElement e = need(field);
            if (e.isJsonObject()) {
                JsonObject p = e.getAsJsonObject();
                // Object form: "dust" takes a colour through a nested Params, with "size"
                // defaulting to 1.4; "dust" wins when both keys are present.
                if (p.has("dust")) return Effects.dust(new Params(p).color("dust"),
                        GsonHelper.m_13820_(p, "size", 1.4F));
                if (p.has("block")) return Effects.block(new Params(p).block("block"));
                throw new IllegalArgumentException(field + ": needs \"dust\" or \"block\"");
            }
            // String form: the id must name a particle type that is itself a ParticleOptions; a
            // null lookup also fails the instanceof test and gets the same error.
            ResourceLocation id = new ResourceLocation(e.getAsString());
            ParticleType<?> type =
                    BuiltInRegistries.f_257034_.m_7745_(id);
            if (type instanceof ParticleOptions po) return po;
            throw new IllegalArgumentException(field + ": not a simple particle " + id);
        }

        /** A status payload as data: [{"effect":"minecraft:wither","ticks":100,"amplifier":0}, …] */
        public MobEffectInstance[] effects(String field) {
            // An absent field yields an empty array, so every effects field is optional.
            if (!json.has(field)) return new MobEffectInstance[0];
            List<MobEffectInstance> out = new ArrayList<>();
            for (JsonElement e : GsonHelper.m_13933_(json, field)) {
                JsonObject m = e.getAsJsonObject();
                ResourceLocation id = new ResourceLocation(GsonHelper.m_13906_(m, "effect"));
                MobEffect effect =
                        BuiltInRegistries.f_256974_.m_7745_(id);
                if (effect == null) throw new IllegalArgumentException(
                        field + ": unknown effect " + id);
                // Each entry needs "effect" and "ticks", and "amplifier" defaults to 0, so
                // {"effect":"minecraft:wither","ticks":100} gives a 100-tick effect at amplifier
                // 0.
                out.add(new MobEffectInstance(effect, GsonHelper.m_13927_(m, "ticks"),
                        GsonHelper.m_13824_(m, "amplifier", 0)));
            }
            return out.toArray(new MobEffectInstance[0]);
        }
    }
}
