// Stand-in for net.minecraft.sounds.SoundEvents (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Vanilla sounds the mod plays; each is registered in BuiltInRegistries.SOUND_EVENT under its id. */
public final class SoundEvents {
    private SoundEvents() {}
    /**
     * Ids of the form vanilla/sound_N are not the ids Minecraft registers for these fields, so a
     * registry lookup by the real id finds nothing here.
     */
    public static final SoundEvent f_11668_ = event("vanilla/sound_11668"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11669_ = event("vanilla/sound_11669"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11672_ = event("vanilla/sound_11672"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11677_ = event("vanilla/sound_11677"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11678_ = event("vanilla/sound_11678"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11687_ = event("entity.arrow.shoot"); // ARROW_SHOOT
    public static final Holder.Reference<SoundEvent> f_11689_ = holder("ambient.cave"); // AMBIENT_CAVE
    public static final SoundEvent f_11692_ = event("vanilla/sound_11692"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11695_ = event("vanilla/sound_11695"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11696_ = event("vanilla/sound_11696"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11698_ = event("vanilla/sound_11698"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11699_ = event("vanilla/sound_11699"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11701_ = event("vanilla/sound_11701"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11705_ = event("entity.blaze.shoot"); // BLAZE_SHOOT
    public static final SoundEvent f_11708_ = event("vanilla/sound_11708"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11713_ = event("vanilla/sound_11713"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11736_ = event("vanilla/sound_11736"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11737_ = event("vanilla/sound_11737"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11738_ = event("vanilla/sound_11738"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11739_ = event("vanilla/sound_11739"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11744_ = event("vanilla/sound_11744"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11745_ = event("vanilla/sound_11745"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11747_ = event("vanilla/sound_11747"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11772_ = event("vanilla/sound_11772"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11773_ = event("vanilla/sound_11773"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11774_ = event("vanilla/sound_11774"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11775_ = event("vanilla/sound_11775"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11789_ = event("vanilla/sound_11789"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11828_ = event("vanilla/sound_11828"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11847_ = event("vanilla/sound_11847"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11852_ = event("entity.enderman.teleport"); // ENDERMAN_TELEPORT
    public static final SoundEvent f_11859_ = event("vanilla/sound_11859"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11860_ = event("vanilla/sound_11860"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11862_ = event("vanilla/sound_11862"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11868_ = event("vanilla/sound_11868"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11874_ = event("item.firecharge.use"); // FIRECHARGE_USE
    public static final SoundEvent f_11880_ = event("vanilla/sound_11880"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11886_ = event("vanilla/sound_11886"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11887_ = event("vanilla/sound_11887"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11893_ = event("vanilla/sound_11893"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11894_ = event("vanilla/sound_11894"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11896_ = event("vanilla/sound_11896"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11897_ = event("vanilla/sound_11897"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11911_ = event("vanilla/sound_11911"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11912_ = event("vanilla/sound_11912"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11913_ = event("entity.generic.explode"); // GENERIC_EXPLODE
    public static final SoundEvent f_11917_ = event("vanilla/sound_11917"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11928_ = event("vanilla/sound_11928"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11932_ = event("vanilla/sound_11932"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11934_ = event("vanilla/sound_11934"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11937_ = event("vanilla/sound_11937"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11941_ = event("vanilla/sound_11941"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11942_ = event("vanilla/sound_11942"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11983_ = event("vanilla/sound_11983"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11986_ = event("vanilla/sound_11986"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_11993_ = event("vanilla/sound_11993"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12001_ = event("vanilla/sound_12001"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12030_ = event("vanilla/sound_12030"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12031_ = event("vanilla/sound_12031"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12032_ = event("vanilla/sound_12032"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12049_ = event("vanilla/sound_12049"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12052_ = event("vanilla/sound_12052"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12054_ = event("vanilla/sound_12054"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12055_ = event("vanilla/sound_12055"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12057_ = event("vanilla/sound_12057"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12089_ = event("entity.lightning_bolt.impact"); // LIGHTNING_BOLT_IMPACT
    public static final SoundEvent f_12090_ = event("entity.lightning_bolt.thunder"); // LIGHTNING_BOLT_THUNDER
    public static final Holder.Reference<SoundEvent> f_12209_ = holder("vanilla/sound_12209"); // a vanilla sound event (readable name not inferred)
    public static final Holder.Reference<SoundEvent> f_12212_ = holder("vanilla/sound_12212"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12228_ = event("vanilla/sound_12228"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12230_ = event("vanilla/sound_12230"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12232_ = event("vanilla/sound_12232"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12275_ = event("entity.player.levelup"); // PLAYER_LEVELUP
    public static final SoundEvent f_12277_ = event("vanilla/sound_12277"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12278_ = event("vanilla/sound_12278"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12288_ = event("vanilla/sound_12288"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12312_ = event("vanilla/sound_12312"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12313_ = event("entity.player.attack.crit"); // PLAYER_ATTACK_CRIT
    public static final SoundEvent f_12314_ = event("entity.player.attack.knockback"); // PLAYER_ATTACK_KNOCKBACK
    public static final SoundEvent f_12316_ = event("entity.player.attack.strong"); // PLAYER_ATTACK_STRONG
    public static final SoundEvent f_12317_ = event("entity.player.attack.sweep"); // PLAYER_ATTACK_SWEEP
    public static final SoundEvent f_12318_ = event("entity.player.attack.weak"); // PLAYER_ATTACK_WEAK
    public static final SoundEvent f_12331_ = event("vanilla/sound_12331"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12332_ = event("vanilla/sound_12332"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12334_ = event("vanilla/sound_12334"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12335_ = event("vanilla/sound_12335"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12346_ = event("vanilla/sound_12346"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12357_ = event("vanilla/sound_12357"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12361_ = event("vanilla/sound_12361"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12363_ = event("vanilla/sound_12363"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12376_ = event("vanilla/sound_12376"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12381_ = event("vanilla/sound_12381"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12382_ = event("vanilla/sound_12382"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12387_ = event("vanilla/sound_12387"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12388_ = event("vanilla/sound_12388"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12404_ = event("vanilla/sound_12404"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12424_ = event("vanilla/sound_12424"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12432_ = event("vanilla/sound_12432"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12436_ = event("vanilla/sound_12436"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12441_ = event("vanilla/sound_12441"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12442_ = event("vanilla/sound_12442"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12446_ = event("vanilla/sound_12446"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12447_ = event("vanilla/sound_12447"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12470_ = event("vanilla/sound_12470"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12473_ = event("vanilla/sound_12473"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12496_ = event("vanilla/sound_12496"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12512_ = event("vanilla/sound_12512"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12513_ = event("vanilla/sound_12513"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12514_ = event("vanilla/sound_12514"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12515_ = event("vanilla/sound_12515"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12517_ = event("vanilla/sound_12517"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12518_ = event("vanilla/sound_12518"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12519_ = event("vanilla/sound_12519"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12520_ = event("item.trident.throw"); // TRIDENT_THROW
    public static final SoundEvent f_12521_ = event("vanilla/sound_12521"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12524_ = event("vanilla/sound_12524"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12541_ = event("vanilla/sound_12541"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12554_ = event("vanilla/sound_12554"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12556_ = event("vanilla/sound_12556"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12557_ = event("vanilla/sound_12557"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12558_ = event("vanilla/sound_12558"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12563_ = event("vanilla/sound_12563"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12601_ = event("vanilla/sound_12601"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12619_ = event("vanilla/sound_12619"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12620_ = event("vanilla/sound_12620"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12627_ = event("vanilla/sound_12627"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12630_ = event("vanilla/sound_12630"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12634_ = event("vanilla/sound_12634"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12635_ = event("vanilla/sound_12635"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12642_ = event("vanilla/sound_12642"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_12644_ = event("vanilla/sound_12644"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_144057_ = event("vanilla/sound_144057"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_144073_ = event("vanilla/sound_144073"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_144206_ = event("vanilla/sound_144206"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_144209_ = event("vanilla/sound_144209"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_144212_ = event("vanilla/sound_144212"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_144242_ = event("vanilla/sound_144242"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_144243_ = event("vanilla/sound_144243"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_184216_ = event("vanilla/sound_184216"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_215690_ = event("vanilla/sound_215690"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_215697_ = event("vanilla/sound_215697"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_215708_ = event("vanilla/sound_215708"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_215712_ = event("vanilla/sound_215712"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_215762_ = event("vanilla/sound_215762"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_215769_ = event("vanilla/sound_215769"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_215771_ = event("vanilla/sound_215771"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_215778_ = event("vanilla/sound_215778"); // a vanilla sound event (readable name not inferred)
    public static final SoundEvent f_276532_ = event("vanilla/sound_276532"); // a vanilla sound event (readable name not inferred)

    private static SoundEvent event(String id) { return holder(id).m_203334_(); }
    @SuppressWarnings("unchecked")
    private static Holder.Reference<SoundEvent> holder(String id) {
        ResourceLocation rl = new ResourceLocation(id);
        SoundEvent e = SoundEvent.m_262824_(rl);
        return ((MappedRegistry<SoundEvent>) BuiltInRegistries.f_256894_).m_255290_(ResourceKey.m_135785_(BuiltInRegistries.f_256894_.m_123023_(), rl), e);
    }
}
