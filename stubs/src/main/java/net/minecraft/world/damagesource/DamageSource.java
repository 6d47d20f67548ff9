// Stand-in for net.minecraft.world.damagesource.DamageSource (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable private final Entity directEntity;
    @Nullable private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity cause) { this.type = type; this.directEntity = direct; this.causingEntity = cause; }
    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null); }

    @Nullable public Entity m_7639_() { return causingEntity; } // getEntity()
    @Nullable public Entity m_7640_() { return directEntity; } // getDirectEntity()
    public Holder<DamageType> m_269150_() { return type; } // typeHolder()
    public DamageType m_269415_() { return type.m_203334_(); } // type()
    public String m_19385_() { return m_269415_().msgId(); } // getMsgId()
    public boolean m_269533_(TagKey<DamageType> tag) { return type.m_203656_(tag); } // is(TagKey)
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203565_(key); } // is(ResourceKey)
    public Component m_6157_(LivingEntity victim) { // getLocalizedDeathMessage(LivingEntity)
        String key = "death.attack." + m_19385_();
        Entity by = causingEntity != null ? causingEntity : directEntity;
        // Unlike Minecraft, this adds ".player" whenever an entity caused the damage; Minecraft
        // keeps the plain key there (or ".item" for a named held item) and adds ".player" only
        // through the victim's kill credit.
        return by == null ? Component.m_237110_(key, victim.m_5446_()) : Component.m_237110_(key + ".player", victim.m_5446_(), by.m_5446_());
    }
    @Override public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
