// Stand-in for net.minecraft.world.entity.Entity (Minecraft 1.20.1 + Forge 47 additions): only what the mod calls.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    public enum RemovalReason {
        KILLED(true), DISCARDED(true), UNLOADED_TO_CHUNK(false), UNLOADED_WITH_PLAYER(false), CHANGED_DIMENSION(false);
        private final boolean destroy;
        RemovalReason(boolean destroy) { this.destroy = destroy; }
        public boolean m_146965_() { return destroy; } // shouldDestroy()
    }

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid;
    protected final RandomSource f_19796_ = RandomSource.m_216327_(); // random
    protected final SynchedEntityData f_19804_; // entityData
    public int f_19797_; // tickCount
    public int f_19802_; // invulnerableTime
    public boolean f_19864_; // hurtMarked
    public boolean f_19812_; // hasImpulse
    public boolean f_19794_; // noPhysics
    public boolean f_19811_; // noCulling
    public boolean f_19862_; // horizontalCollision
    public float f_19789_; // fallDistance
    public double f_19854_, f_19855_, f_19856_; // xo, yo, zo
    public float f_19859_, f_19860_; // yRotO, xRotO
    private double x, y, z;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround;
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private Pose pose = Pose.STANDING;
    private float maxUpStep = 0.6f;
    @Nullable private RemovalReason removalReason;
    private CompoundTag persistentData;
    @Nullable private Component customName;
    private boolean invulnerable, invisible, sprinting, shiftKeyDown, silent, noGravity;
    private int remainingFireTicks, ticksFrozen;
    private int airSupply = 300;
    private final Set<String> tags = new HashSet<>();
    private boolean addedToWorld;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
        // Forge's constructor also posts EntityConstructing, gathers capabilities and routes the
        // eye height through EntityEvent.Size, but this stub does none of these.
        this.eyeHeight = this.m_6380_(Pose.STANDING, dimensions);
    }

    // ---- synced data, save and load ----
    protected abstract void m_8097_(); // defineSynchedData()
    protected abstract void m_7378_(CompoundTag tag); // readAdditionalSaveData(CompoundTag)
    protected abstract void m_7380_(CompoundTag tag); // addAdditionalSaveData(CompoundTag)

    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }

    public boolean m_142391_() { return true; } // shouldBeSaved()
    public boolean m_20223_(CompoundTag tag) { // save(CompoundTag)
        // The game tests shouldSave, which is also false for a changed dimension or a player
        // unload, but this stub tests shouldDestroy, so those removed entities still save.
        if (removalReason != null && removalReason.m_146965_() || !m_142391_() || !type.m_20584_()) return false;
        ResourceLocation key = type.key();
        if (key == null) return false;
        tag.m_128359_("id", key.toString());
        m_20240_(tag);
        return true;
    }
    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId(CompoundTag)
        // The game stores position, motion and rotation as the lists Pos, Motion and Rotation, and
        // these flat keys neither read nor write that format.
        tag.m_128347_("PosX", x); tag.m_128347_("PosY", y); tag.m_128347_("PosZ", z);
        tag.m_128347_("MotionX", deltaMovement.f_82479_); tag.m_128347_("MotionY", deltaMovement.f_82480_); tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("Yaw", yRot); tag.m_128350_("Pitch", xRot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128405_("Air", airSupply);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", uuid);
        // The game stores the custom name as component JSON, but here it is plain text, so styling
        // is lost on save and load.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (silent) tag.m_128379_("Silent", true);
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        tag.m_128365_("ForgeCaps", serializeCaps());
        if (!tags.isEmpty()) {
            net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
            for (String t : tags) list.add(net.minecraft.nbt.StringTag.m_129297_(t));
            tag.m_128365_("Tags", list);
        }
        m_7380_(tag);
        return tag;
    }
    public void m_20258_(CompoundTag tag) { // load(CompoundTag)
        m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_146922_(tag.m_128457_("Yaw")); m_146926_(tag.m_128457_("Pitch"));
        f_19859_ = yRot; f_19860_ = xRot;
        f_19789_ = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.m_128451_("Fire");
        if (tag.m_128441_("Air")) airSupply = tag.m_128451_("Air");
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("CustomName")) customName = Component.m_237113_(tag.m_128461_("CustomName"));
        silent = tag.m_128471_("Silent");
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        if (tag.m_128441_("ForgeCaps")) deserializeCaps(tag.m_128469_("ForgeCaps"));
        tags.clear();
        net.minecraft.nbt.ListTag list = tag.m_128437_("Tags", 8);
        for (int i = 0; i < list.size(); i++) tags.add(list.m_128778_(i));
        m_7378_(tag);
    }

    /**
     * The game builds a ClientboundAddEntityPacket here, but this stub returns null.
     */
    public Packet<ClientGamePacketListener> m_5654_() { return null; } // getAddEntityPacket()

    // ---- identity ----
    public EntityType<?> m_6095_() { return type; } // getType()
    public int m_19879_() { return id; } // getId()
    public void m_20234_(int id) { this.id = id; } // setId(int)
    public UUID m_20148_() { return uuid; } // getUUID()
    public void m_20084_(UUID uuid) { this.uuid = uuid; } // setUUID(UUID)
    public String m_20149_() { return uuid.toString(); } // getStringUUID()
    public String m_6302_() { return m_20149_(); } // getScoreboardName()
    public Level m_9236_() { return level; } // level()
    public void m_284535_(Level level) { this.level = level; } // setLevel(Level)
    @Nullable public MinecraftServer m_20194_() { return level.m_7654_(); } // getServer()
    public RandomSource m_217043_() { return f_19796_; } // getRandom()
    public DamageSources m_269291_() { return level.m_269111_(); } // damageSources()

    // ---- names and tags ----
    public Component m_7755_() { return customName != null ? customName : m_6095_().m_20676_(); } // getName()
    public Component m_5446_() { return m_7755_(); } // getDisplayName()
    public boolean m_8077_() { return customName != null; } // hasCustomName()
    public void m_6593_(@Nullable Component name) { this.customName = name; } // setCustomName(Component)
    public void m_20340_(boolean visible) { } // setCustomNameVisible(boolean): name tags are drawn by clients only
    public Set<String> m_19880_() { return tags; } // getTags()
    public boolean m_20049_(String tag) { return tags.size() < 1024 && tags.add(tag); } // addTag(String)
    public void m_213846_(Component message) { } // sendSystemMessage(Component): only players print it
    @Nullable public PlayerTeam m_5647_() { return level.m_6188_().m_83500_(m_6302_()); } // getTeam()
    public boolean m_20031_(@Nullable PlayerTeam team) { return team != null && m_5647_() == team; } // isAlliedTo(Team)
    public boolean m_7307_(Entity other) { return m_20031_(other.m_5647_()); } // isAlliedTo(Entity)

    // ---- position and motion ----
    public Vec3 m_20182_() { return position; } // position()
    public double m_20185_() { return x; } // getX()
    public double m_20186_() { return y; } // getY()
    public double m_20189_() { return z; } // getZ()
    public double m_20188_() { return y + eyeHeight; } // getEyeY()
    public float m_20192_() { return eyeHeight; } // getEyeHeight()
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); } // getEyePosition()
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); } // blockPosition()
    public void m_6034_(double x, double y, double z) { // setPos(double,double,double)
        this.x = x; this.y = y; this.z = z;
        this.position = new Vec3(x, y, z);
        this.bb = dimensions.m_20393_(position);
    }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo(x,y,z,yRot,xRot)
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        m_6034_(x, y, z);
        m_146922_(yRot); m_146926_(xRot);
        f_19859_ = yRot; f_19860_ = xRot;
    }
    public void m_6027_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); } // moveTo(double,double,double)
    public Vec3 m_20318_(float partialTick) { return new Vec3(f_19854_ + (x - f_19854_) * partialTick, f_19855_ + (y - f_19855_) * partialTick, f_19856_ + (z - f_19856_) * partialTick); } // getPosition(float)
    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); } // teleportTo(double,double,double)
    public AABB m_20191_() { return bb; } // getBoundingBox()
    public AABB m_6921_() { return bb.m_82400_(0.5); } // getBoundingBoxForCulling()
    /**
     * The game scales this range by the box size and the view scale, but this stub uses a fixed
     * 128 blocks.
     */
    public boolean m_6783_(double distSqr) { return distSqr < 64 * 64 * 4; } // shouldRenderAtSqrDistance(double)
    public float m_20205_() { return dimensions.f_20377_; } // getBbWidth()
    public float m_20206_() { return dimensions.f_20378_; } // getBbHeight()
    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); } // getDimensions(Pose)
    protected float m_6380_(Pose pose, EntityDimensions dims) { return dims.f_20378_ * 0.85f; } // getStandingEyeHeight(Pose,EntityDimensions)
    /** Recomputes size and eye height for the pose; Forge's EntityEvent.Size may change the eye height. */
    public void m_6210_() { // refreshDimensions()
        this.dimensions = m_6972_(pose);
        net.minecraftforge.event.entity.EntityEvent.Size ev = new net.minecraftforge.event.entity.EntityEvent.Size(this, pose, m_6380_(pose, dimensions));
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(ev);
        this.eyeHeight = ev.getNewEyeHeight();
        this.bb = dimensions.m_20393_(position);
    }
    public Pose m_20089_() { return pose; } // getPose()
    public void m_20124_(Pose pose) { this.pose = pose; } // setPose(Pose)

    public Vec3 m_20184_() { return deltaMovement; } // getDeltaMovement()
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; } // setDeltaMovement(Vec3)
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); } // setDeltaMovement(double,double,double)
    public void m_5997_(double x, double y, double z) { m_20256_(deltaMovement.m_82520_(x, y, z)); f_19812_ = true; } // push(double,double,double)
    /** Moves by the given offset as far as the blocks' collision shapes let it: a block in the way stops it (horizontalCollision), one below lands it. */
    public void m_6478_(MoverType type, Vec3 move) { // move(MoverType,Vec3)
        // Unlike the game, nothing steps up here (maxUpStep is only stored), and neither entities
        // nor the world border block the move.
        Vec3 done = f_19794_ ? move : collide(move);
        f_19862_ = done.f_82479_ != move.f_82479_ || done.f_82481_ != move.f_82481_;
        boolean vertical = done.f_82480_ != move.f_82480_;
        this.onGround = vertical && move.f_82480_ < 0;
        Vec3 v = deltaMovement;
        deltaMovement = new Vec3(done.f_82479_ != move.f_82479_ ? 0 : v.f_82479_, vertical ? 0 : v.f_82480_, done.f_82481_ != move.f_82481_ ? 0 : v.f_82481_);
        // Landing here only clears the fall distance, while the game's checkFallDamage also calls
        // the block's fallOn, which deals fall damage.
        if (onGround) f_19789_ = 0;
        else if (done.f_82480_ < 0) f_19789_ -= (float) done.f_82480_;
        m_6034_(x + done.f_82479_, y + done.f_82480_, z + done.f_82481_);
        touchBlocks();
    }
    /** The move cut short by the collision boxes of the blocks on the way: up or down first, then the longer horizontal axis; a box already overlapped does not stop it. */
    private Vec3 collide(Vec3 move) {
        AABB reach = bb.m_82369_(move); // expandTowards
        java.util.List<AABB> walls = new java.util.ArrayList<>();
        for (BlockPos p : BlockPos.m_121976_((int) Math.floor(reach.f_82288_) - 1, (int) Math.floor(reach.f_82289_) - 1, (int) Math.floor(reach.f_82290_) - 1,
                (int) Math.floor(reach.f_82291_) + 1, (int) Math.floor(reach.f_82292_) + 1, (int) Math.floor(reach.f_82293_) + 1)) { // betweenClosed
            net.minecraft.world.level.block.state.BlockState state = level.m_8055_(p);
            if (!state.m_60795_()) for (AABB part : state.m_60812_(level, p).m_83299_()) walls.add(part.m_82386_(p.m_123341_(), p.m_123342_(), p.m_123343_())); // getCollisionShape, toAabbs, move
        }
        AABB box = bb;
        double dy = clip(walls, box, 1, move.f_82480_);
        box = box.m_82386_(0, dy, 0);
        boolean xFirst = Math.abs(move.f_82479_) >= Math.abs(move.f_82481_);
        double dx = 0, dz = 0;
        if (xFirst) { dx = clip(walls, box, 0, move.f_82479_); box = box.m_82386_(dx, 0, 0); }
        dz = clip(walls, box, 2, move.f_82481_);
        if (!xFirst) { box = box.m_82386_(0, 0, dz); dx = clip(walls, box, 0, move.f_82479_); }
        return new Vec3(dx, dy, dz);
    }
    /** How far the box may go along axis (0 x, 1 y, 2 z) before it meets one of the walls that overlap it across. */
    private static double clip(java.util.List<AABB> walls, AABB box, int axis, double d) {
        if (d == 0) return 0;
        double[] b = {box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_};
        double e = 1.0E-7;
        for (AABB w : walls) {
            double[] o = {w.f_82288_, w.f_82289_, w.f_82290_, w.f_82291_, w.f_82292_, w.f_82293_};
            boolean across = true;
            for (int i = 0; i < 3; i++) if (i != axis && (o[i + 3] <= b[i] + e || o[i] >= b[i + 3] - e)) across = false;
            if (!across) continue;
            if (d > 0 && o[axis] >= b[axis + 3] - e) d = Math.min(d, o[axis] - b[axis + 3]);
            else if (d < 0 && o[axis + 3] <= b[axis] + e) d = Math.max(d, o[axis + 3] - b[axis]);
        }
        return d;
    }
    /** After a move (or a tick standing still): the block stood on is stepped on, and each block the box is in is entered. */
    protected void touchBlocks() {
        if (level.f_46443_ || removalReason != null) return;
        if (onGround) {
            BlockPos on = new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z));
            net.minecraft.world.level.block.state.BlockState state = level.m_8055_(on);
            state.m_60734_().m_141947_(level, on, state, this); // stepOn
        }
        AABB box = bb;
        double e = 1.0E-7;
        for (BlockPos p : BlockPos.m_121976_((int) Math.floor(box.f_82288_ + e), (int) Math.floor(box.f_82289_ + e), (int) Math.floor(box.f_82290_ + e),
                (int) Math.floor(box.f_82291_ - e), (int) Math.floor(box.f_82292_ - e), (int) Math.floor(box.f_82293_ - e))) { // betweenClosed
            net.minecraft.world.level.block.state.BlockState state = level.m_8055_(p);
            if (!state.m_60795_()) state.m_60734_().m_7892_(state, level, p.m_7949_(), this); // entityInside
        }
    }
    public boolean m_20096_() { return onGround; } // onGround()
    public void m_6853_(boolean onGround) { this.onGround = onGround; } // setOnGround(boolean)
    public boolean m_20068_() { return noGravity; } // isNoGravity()
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; } // setNoGravity(boolean)
    public void m_274367_(float step) { this.maxUpStep = step; } // setMaxUpStep(float)
    public void m_183634_() { f_19789_ = 0; } // resetFallDistance()

    public float m_146908_() { return yRot; } // getYRot()
    public float m_146909_() { return xRot; } // getXRot()
    public void m_146922_(float yRot) { if (Float.isFinite(yRot)) this.yRot = yRot; } // setYRot(float)
    public void m_146926_(float xRot) { if (Float.isFinite(xRot)) this.xRot = xRot; } // setXRot(float)
    public float m_6080_() { return 0.0f; } // getYHeadRot()
    public void m_5616_(float rot) { } // setYHeadRot(float)
    public void m_5618_(float rot) { } // setYBodyRot(float)
    public float m_5686_(float partialTick) { return partialTick == 1.0f ? xRot : f_19860_ + (xRot - f_19860_) * partialTick; } // getViewXRot(float)
    public float m_5675_(float partialTick) { return partialTick == 1.0f ? yRot : f_19859_ + (yRot - f_19859_) * partialTick; } // getViewYRot(float)
    public Vec3 m_20154_() { return m_20171_(xRot, yRot); } // getLookAngle()
    protected final Vec3 m_20171_(float xRot, float yRot) { // calculateViewVector(float,float)
        float p = xRot * ((float) Math.PI / 180f), yw = -yRot * ((float) Math.PI / 180f);
        float cy = (float) Math.cos(yw), sy = (float) Math.sin(yw), cp = (float) Math.cos(p), sp = (float) Math.sin(p);
        return new Vec3(sy * cp, -sp, cy * cp);
    }
    public Direction m_6350_() { return Direction.m_122364_(yRot); } // getDirection()
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); } // distanceTo(Entity)
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); } // distanceToSqr(Entity)
    public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); } // distanceToSqr(Vec3)
    public double m_20275_(double px, double py, double pz) { double dx = x - px, dy = y - py, dz = z - pz; return dx * dx + dy * dy + dz * dz; } // distanceToSqr(double,double,double)

    /** Ray from the eyes along the look vector, blocks only. */
    public HitResult m_19907_(double distance, float partialTick, boolean fluids) { // pick(double,float,boolean)
        Vec3 from = m_146892_();
        Vec3 to = from.m_82549_(m_20154_().m_82490_(distance));
        return level.m_45547_(new net.minecraft.world.level.ClipContext(from, to, net.minecraft.world.level.ClipContext.Block.OUTLINE,
                fluids ? net.minecraft.world.level.ClipContext.Fluid.ANY : net.minecraft.world.level.ClipContext.Fluid.NONE, this));
    }

    // ---- state flags ----
    public boolean m_6084_() { return removalReason == null; } // isAlive()
    public boolean m_213877_() { return removalReason != null; } // isRemoved()
    public void m_142687_(RemovalReason reason) { // remove(RemovalReason)
        if (removalReason == null) removalReason = reason;
        if (reason != RemovalReason.UNLOADED_TO_CHUNK) invalidateCaps();
    }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); } // discard()
    public boolean m_20147_() { return invulnerable; } // isInvulnerable()
    public void m_20331_(boolean b) { invulnerable = b; } // setInvulnerable(boolean)
    public boolean m_6673_(DamageSource source) { // isInvulnerableTo(DamageSource)
        // The game also makes fire-immune entities invulnerable to fire damage and lets a creative
        // player hurt an invulnerable entity, but this stub checks neither.
        return removalReason != null || invulnerable && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268738_);
    }
    public boolean m_20145_() { return invisible; } // isInvisible()
    public void m_6842_(boolean b) { invisible = b; } // setInvisible(boolean)
    public void m_20225_(boolean b) { silent = b; } // setSilent(boolean)
    public boolean m_20142_() { return sprinting; } // isSprinting()
    public void m_6858_(boolean b) { sprinting = b; } // setSprinting(boolean)
    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown()
    public void m_20260_(boolean b) { shiftKeyDown = b; } // setShiftKeyDown(boolean)
    public boolean m_5833_() { return false; } // isSpectator()
    /**
     * The game's Entity is not pickable by default, but here every live entity is.
     */
    public boolean m_6087_() { return removalReason == null; } // isPickable()
    public boolean m_6094_() { return false; } // isPushable()
    public boolean m_20069_() { // isInWater(): the box reaches below the surface of a water block
        AABB box = bb.m_82400_(-0.001); // deflate
        for (BlockPos p : BlockPos.m_121976_((int) Math.floor(box.f_82288_), (int) Math.floor(box.f_82289_), (int) Math.floor(box.f_82290_),
                (int) Math.floor(box.f_82291_), (int) Math.floor(box.f_82292_), (int) Math.floor(box.f_82293_))) // betweenClosed
            if (waterAbove(p, box.f_82289_)) return true;
        return false;
    }
    public boolean m_5842_() { return waterAbove(BlockPos.m_274561_(x, m_20188_(), z), m_20188_()); } // isUnderWater(): the eyes are below a water surface
    /** Whether the block holds water whose surface (8/9 of the block, a source's height) is above the height y. */
    private boolean waterAbove(BlockPos p, double y) {
        // The game uses each fluid state's own height, which is lower for flowing water, but here
        // every water block counts as 8/9 full.
        return level.m_6425_(p).m_205070_(net.minecraft.tags.FluidTags.f_13131_) && y < p.m_123342_() + 8 / 9.0; // getFluidState, is(WATER)
    }
    public boolean m_20070_() { return m_20069_() || level.m_46758_(m_20183_()); } // isInWaterOrRain()
    public boolean m_5830_() { // isInWall()
        // The game tests the collision shapes of suffocating blocks around the eyes, but here any
        // block that is not air counts, water and grass included.
        return !f_19794_ && !level.m_8055_(new BlockPos((int) Math.floor(x), (int) Math.floor(m_20188_()), (int) Math.floor(z))).m_60795_();
    }
    public boolean m_6060_() { return remainingFireTicks > 0; } // isOnFire()
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); } // setSecondsOnFire(int)
    public void m_20095_() { remainingFireTicks = 0; } // clearFire()
    public boolean m_5825_() { return type.m_20672_(); } // fireImmune()
    public int m_146888_() { return ticksFrozen; } // getTicksFrozen()
    public void m_146917_(int ticks) { ticksFrozen = ticks; } // setTicksFrozen(int)
    public int m_20146_() { return airSupply; } // getAirSupply()
    public void m_20301_(int air) { airSupply = air; } // setAirSupply(int)
    public boolean isAddedToWorld() { return addedToWorld; }
    public void onAddedToWorld() { addedToWorld = true; }
    public void onRemovedFromWorld() { addedToWorld = false; }

    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; } // interact(Player,InteractionHand)
    public void m_5496_(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) { } // playSound(SoundEvent,float,float): no audio here
    public void m_6457_(net.minecraft.server.level.ServerPlayer player) { } // startSeenByPlayer(ServerPlayer)
    public void m_6452_(net.minecraft.server.level.ServerPlayer player) { } // stopSeenByPlayer(ServerPlayer)
    public boolean m_20310_(int level) { return false; } // hasPermissions(int)

    // ---- riding: nothing rides in this world ----
    public boolean m_20159_() { return false; } // isPassenger()
    public void m_8127_() { } // stopRiding()

    // ---- ticking and damage ----
    public void m_8119_() { m_6075_(); } // tick()
    public void m_6075_() { // baseTick()
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        f_19859_ = yRot; f_19860_ = xRot;
        if (remainingFireTicks > 0) {
            if (!level.f_46443_ && remainingFireTicks % 20 == 0 && !m_5825_()) m_6469_(m_269291_().m_269387_(), 1.0f);
            // The game burns a fire-immune entity down four ticks at a time and clears fire on
            // clients, but here fire drops one tick at a time on both sides.
            remainingFireTicks--;
        }
        if (f_19802_ > 0) f_19802_--;
        if (m_20069_()) { f_19789_ = 0; remainingFireTicks = 0; } // water breaks a fall and puts out fire
        addedToWorld = true; // a ticking entity is in a world even if the level did not say so
        // In the game the server level raises tickCount before it calls tick, but here it rises at
        // the end of baseTick, so an override's code that runs before baseTick sees the previous
        // count.
        f_19797_++;
    }
    public boolean m_6469_(DamageSource source, float amount) { // hurt(DamageSource,float)
        if (m_6673_(source)) return false;
        f_19864_ = true;
        return false;
    }

    // ---- dimension change (Forge) ----
    @Nullable public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        // Forge first posts its travel-to-dimension event, which can cancel the move, but this
        // stub does not.
        if (!(level instanceof ServerLevel from) || removalReason != null) return null;
        net.minecraft.world.level.portal.PortalInfo info = teleporter.getPortalInfo(this, dest, d -> null);
        Entity moved = teleporter.placeEntity(this, from, dest, yRot, spawnPortal -> {
            Entity copy = type.m_20615_(dest);
            if (copy == null) return null;
            copy.m_20361_(this);
            if (info != null) {
                copy.m_7678_(info.f_77676_.f_82479_, info.f_77676_.f_82480_, info.f_77676_.f_82481_, info.f_77678_, info.f_77679_);
                copy.m_20256_(info.f_77677_);
            }
            dest.m_7967_(copy);
            return copy;
        });
        m_142687_(RemovalReason.CHANGED_DIMENSION);
        return moved;
    }
    public void m_20361_(Entity from) { // restoreFrom(Entity)
        CompoundTag tag = from.m_20240_(new CompoundTag());
        m_20258_(tag);
    }
}
