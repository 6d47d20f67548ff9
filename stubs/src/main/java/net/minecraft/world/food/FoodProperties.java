// Stand-in for net.minecraft.world.food.FoodProperties (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat, fastFood;

    private FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat, boolean fastFood) {
        this.nutrition = nutrition; this.saturationModifier = saturationModifier; this.canAlwaysEat = canAlwaysEat; this.fastFood = fastFood;
    }

    public int m_38744_() { return nutrition; } // getNutrition()
    public float m_38745_() { return saturationModifier; } // getSaturationModifier()
    public boolean m_38747_() { return canAlwaysEat; } // canAlwaysEat()
    public boolean m_38748_() { return fastFood; } // isFastFood()

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat, fastFood;

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; } // nutrition(int)
        public Builder m_38758_(float mod) { this.saturationModifier = mod; return this; } // saturationMod(float)
        public Builder m_38765_() { this.canAlwaysEat = true; return this; } // alwaysEat()
        public Builder m_38766_() { this.fastFood = true; return this; } // fast()
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, canAlwaysEat, fastFood); } // build()
    }
}
