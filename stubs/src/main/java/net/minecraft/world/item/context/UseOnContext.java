// Stand-in for net.minecraft.world.item.context.UseOnContext (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    @Nullable private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hitResult;
    private final Level level;
    private final ItemStack itemStack;

    protected UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.level = level; this.player = player; this.hand = hand; this.itemStack = itemStack; this.hitResult = hitResult;
    }

    public Direction m_43719_() { return hitResult.m_82434_(); } // getClickedFace()
    public Direction m_8125_() { return player == null ? Direction.NORTH : player.m_6350_(); } // getHorizontalDirection()
}
