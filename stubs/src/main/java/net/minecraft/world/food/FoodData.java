// Stand-in for net.minecraft.world.food.FoodData (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/** Hunger: food level 0-20, saturation and exhaustion; regenerates health when well fed, starves when empty. */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;
    private float exhaustionLevel;
    private int tickTimer;

    public int m_38702_() { return foodLevel; } // getFoodLevel()
    public void m_38705_(int level) { foodLevel = level; } // setFoodLevel(int)
    public void m_38707_(int food, float saturationMod) { // eat(int,float)
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationMod * 2.0f, foodLevel);
    }
    public void m_38703_(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0f); } // addExhaustion(float)

    public void m_38710_(Player player) { // tick(Player)
        if (exhaustionLevel > 4.0f) {
            exhaustionLevel -= 4.0f;
            if (saturationLevel > 0.0f) saturationLevel = Math.max(saturationLevel - 1.0f, 0.0f);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        boolean hurt = player.m_21223_() > 0.0f && player.m_21223_() < player.m_21233_();
        // The game also heals from saturation every 10 ticks at full food and obeys the natural
        // regeneration rule; this stub does neither.
        if (foodLevel >= 18 && hurt) {
            if (++tickTimer >= 80) { player.m_5634_(1.0f); m_38703_(6.0f); tickTimer = 0; }
        } else if (foodLevel <= 0) {
            // Starving here only hurts above 10 health and ignores difficulty, unlike the game.
            if (++tickTimer >= 80) { if (player.m_21223_() > 10.0f) player.m_6469_(player.m_269291_().m_269064_(), 1.0f); tickTimer = 0; }
        } else {
            tickTimer = 0;
        }
    }

    public void m_38715_(CompoundTag tag) { // readAdditionalSaveData(CompoundTag)
        if (!tag.m_128441_("foodLevel")) return;
        foodLevel = tag.m_128451_("foodLevel");
        tickTimer = tag.m_128451_("foodTickTimer");
        saturationLevel = tag.m_128457_("foodSaturationLevel");
        exhaustionLevel = tag.m_128457_("foodExhaustionLevel");
    }
    public void m_38719_(CompoundTag tag) { // addAdditionalSaveData(CompoundTag)
        tag.m_128405_("foodLevel", foodLevel);
        tag.m_128405_("foodTickTimer", tickTimer);
        tag.m_128350_("foodSaturationLevel", saturationLevel);
        tag.m_128350_("foodExhaustionLevel", exhaustionLevel);
    }
}
