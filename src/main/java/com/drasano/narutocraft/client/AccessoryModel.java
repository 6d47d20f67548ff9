package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Overlay model for the selectable accessories: hairstyles, the headband
 * tails, horns, the Kage's hat, the outfit skirts and collar, gourd and sword.
 *
 * All pieces use a 64x128 layout and draw from accessories.png. The named parts
 * sit on the shared skeleton roots (head/body) so they follow the wearer's pose.
 */
public class AccessoryModel {

    /**
     * Layer id under which create() must be registered for AccessoryLayer's lookup to find it.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(NarutoCraft.id("accessories"), "main");

    /**
     * Degrees to radians, pi / 180; 35 degrees becomes about 0.611 rad.
     */
    private static final float DEG_TO_RAD = 0.017453292F;

    public final ModelPart head;
    public final ModelPart body;

    public AccessoryModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
    }

    /** Looks a piece up by name wherever it was parented. */
    public ModelPart piece(String name) {
        // Head is searched first, so a name present under both roots resolves to the head one.
        if (head.m_233562_(name)) return head.m_171324_(name);
        return body.m_171324_(name);
    }

    /**
     * Single cube with its texture offset and no inflation, used for every piece below.
     */
    private static CubeListBuilder box(int u, int v, float x, float y, float z, float sx, float sy, float sz) {
        return CubeListBuilder.m_171558_().m_171514_(u, v)
                .m_171488_(x, y, z, sx, sy, sz, new CubeDeformation(0.0F));
    }

    /**
     * A group of individual spike cubes. Each point is {x,y,z of the stem's
     * origin, then the y, x and z rotations in degrees, then the height}. Stems are
     * built vertically up from that origin, then tipped.
     */
    private static void spikes(PartDefinition parent, String name, float[][] points, int u, int v) {
        // The group has no cubes and no offset; it only names the spikes so they can be drawn or
        // posed as one part.
        PartDefinition group = parent.m_171599_(name, CubeListBuilder.m_171558_(), PartPose.f_171404_);
        for (int i = 0; i < points.length; i++) {
            float[] p = points[i];
            // The seventh value is the height; the cube spans from -height to 0 so the stem grows
            // upward (negative y) from its origin.
            float height = p[6];
            // Children are named s0, s1, ... in array order, so reordering points renames them.
            group.m_171599_("s" + i,
                    box(u, v, -1.25F, -height, -1.25F, 2.5F, height, 2.5F),
                    PartPose.m_171423_(p[0], p[1], p[2],
                            p[4] * DEG_TO_RAD, p[3] * DEG_TO_RAD, p[5] * DEG_TO_RAD));
        }
    }

    public static LayerDefinition create() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // ---- Spiky, 12 spikes pointing up and sideways ----
        spikes(head, "hair_spiky", new float[][]{
                {-3.0F, -8.0F, -2.0F, 0, -25, -30, 4.0F},
                {0.0F, -8.5F, -2.5F, 0, -30, 0, 4.5F},
                {3.0F, -8.0F, -2.0F, 0, -25, 30, 4.0F},
                {-3.5F, -8.0F, 1.0F, 0, 15, -35, 4.0F},
                {0.0F, -8.5F, 1.5F, 0, 25, 0, 4.5F},
                {3.5F, -8.0F, 1.0F, 0, 15, 35, 4.0F},
                {-4.0F, -6.0F, 3.0F, 0, 55, -20, 3.5F},
                {0.0F, -6.0F, 3.5F, 0, 65, 0, 4.0F},
                {4.0F, -6.0F, 3.0F, 0, 55, 20, 3.5F},
                {-4.2F, -5.0F, -1.0F, 0, 0, -70, 3.0F},
                {4.2F, -5.0F, -1.0F, 0, 0, 70, 3.0F},
                {0.0F, -7.5F, -4.0F, 0, -60, 0, 3.0F},
        }, 0, 0);

        // ---- Tall, six longer spikes fanned up and back ----
        spikes(head, "hair_tall", new float[][]{
                {-2.0F, -8.0F, -1.0F, 0, -10, -35, 6.0F},
                {1.0F, -8.0F, 0.0F, 0, -5, -25, 7.0F},
                {3.0F, -8.0F, 1.0F, 0, 5, -15, 6.0F},
                {-3.0F, -7.5F, 2.0F, 0, 20, -40, 5.0F},
                {2.0F, -7.5F, 2.5F, 0, 25, -20, 5.0F},
                {-1.0F, -8.0F, -3.0F, 0, -35, -30, 4.0F},
        }, 0, 0);

        // ---- Wild: one big rear block, two side locks tilted out, five spikes ----
        PartDefinition wild = head.m_171599_("hair_wild",
                box(0, 16, -5.0F, -8.5F, 2.5F, 10.0F, 16.0F, 3.0F), PartPose.f_171404_);
        // The side locks tilt 8 degrees outward in opposite directions so they flare from the
        // head.
        wild.m_171599_("side_l", box(0, 16, -5.5F, -8.0F, -3.0F, 2.0F, 9.0F, 6.0F),
                PartPose.m_171430_(0, 0, 8 * DEG_TO_RAD));
        wild.m_171599_("side_r", box(0, 16, 3.5F, -8.0F, -3.0F, 2.0F, 9.0F, 6.0F),
                PartPose.m_171430_(0, 0, -8 * DEG_TO_RAD));
        spikes(wild, "spikes", new float[][]{
                {-3.0F, -8.0F, 0.0F, 0, 10, -40, 4.0F},
                {0.0F, -8.5F, 0.0F, 0, 20, 0, 4.0F},
                {3.0F, -8.0F, 0.0F, 0, 10, 40, 4.0F},
                {-4.0F, -6.0F, 4.0F, 0, 70, -30, 4.0F},
                {4.0F, -6.0F, 4.0F, 0, 70, 30, 4.0F},
        }, 0, 0);

        // ---- Long: a slab down the back plus two side locks ----
        PartDefinition longHair = head.m_171599_("hair_long",
                box(0, 16, -4.5F, -8.3F, 3.6F, 9.0F, 13.0F, 1.5F), PartPose.f_171404_);
        // The locks share the hair texture region, so they take the same tint.
        longHair.m_171599_("lock_l", box(0, 16, -4.6F, -6.0F, -3.5F, 1.2F, 9.0F, 2.0F), PartPose.f_171404_);
        longHair.m_171599_("lock_r", box(0, 16, 3.4F, -6.0F, -3.5F, 1.2F, 9.0F, 2.0F), PartPose.f_171404_);

        // ---- Ponytail: knot and tail hanging from the back of the head ----
        PartDefinition pony = head.m_171599_("ponytail",
                box(0, 16, -1.2F, 0.0F, 0.0F, 2.4F, 2.4F, 2.4F), PartPose.m_171419_(0, -5.0F, 4.0F));
        // The tail starts 1.5 below and behind the knot and leans back 25 degrees.
        pony.m_171599_("tail", box(0, 16, -1.0F, 0.0F, 0.0F, 2.0F, 8.0F, 2.0F),
                PartPose.m_171423_(0, 1.5F, 1.5F, 25 * DEG_TO_RAD, 0, 0));

        // ---- Headband tails: the cloth ends at the back of the band ----
        PartDefinition tails = head.m_171599_("headband_tails", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0, -5.5F, 4.2F));
        // The two tails differ in length and tilt so they do not overlap as one strip.
        tails.m_171599_("t1", box(24, 0, -0.5F, 0.0F, 0.0F, 1.0F, 5.0F, 0.3F),
                PartPose.m_171423_(-0.8F, 0.0F, 0.0F, 20 * DEG_TO_RAD, 0.0F, 15 * DEG_TO_RAD));
        tails.m_171599_("t2", box(24, 0, -0.5F, 0.0F, 0.0F, 1.0F, 4.0F, 0.3F),
                PartPose.m_171423_(0.8F, 0.0F, 0.0F, 25 * DEG_TO_RAD, 0.0F, -10 * DEG_TO_RAD));

        // ---- A pair of small horns ----
        head.m_171599_("horns", box(32, 0, -3.0F, -11.0F, -3.0F, 1.0F, 3.0F, 1.0F)
                .m_171514_(32, 0).m_171481_(2.0F, -11.0F, -3.0F, 1.0F, 3.0F, 1.0F), PartPose.f_171404_);

        // ---- Kage hat: brim plate plus a cone on top ----
        PartDefinition hat = head.m_171599_("kage_hat", box(0, 36, -8.0F, -8.6F, -8.0F, 16.0F, 0.5F, 16.0F),
                PartPose.f_171404_);
        // The cone sits directly on the brim plate: the brim top is at -8.6 and the cone bottom is
        // at -11.5 + 3 = -8.5.
        hat.m_171599_("cone", box(0, 36, -4.5F, -11.5F, -4.5F, 9.0F, 3.0F, 9.0F), PartPose.f_171404_);

        // ---- Outfit skirts and high collar ----
        body.m_171599_("robe_skirt", box(0, 64, -4.6F, 10.0F, -2.6F, 9.2F, 10.0F, 5.2F), PartPose.f_171404_);
        body.m_171599_("cloak_skirt", box(0, 82, -4.7F, 10.0F, -2.7F, 9.4F, 11.0F, 5.4F), PartPose.f_171404_);
        body.m_171599_("high_collar", box(32, 64, -4.6F, -2.5F, -2.7F, 9.2F, 3.2F, 5.4F), PartPose.f_171404_);

        // ---- Gourd strapped to the back ----
        PartDefinition gourd = body.m_171599_("gourd", box(40, 82, -3.0F, 3.0F, 2.2F, 6.0F, 7.0F, 4.0F), PartPose.f_171404_);
        gourd.m_171599_("neck", box(40, 96, -1.5F, 0.0F, 2.7F, 3.0F, 3.0F, 3.0F), PartPose.f_171404_);

        // ---- Sword slung over the back ----
        body.m_171599_("sword", box(40, 104, -0.5F, -8.0F, 2.3F, 1.0F, 18.0F, 3.0F),
                PartPose.m_171430_(0, 0, 35 * DEG_TO_RAD));

        // Must match the 64x128 size of accessories.png, or the UVs above sample the wrong region.
        return LayerDefinition.m_171565_(mesh, 64, 128);
    }

    /** The piece names a set of accessory bits maps to. */
    public static String[] pieces(int bits) {
        List<String> out = new ArrayList<>();
        if ((bits & 0x0001) != 0) out.add("hair_spiky");
        if ((bits & 0x0002) != 0) out.add("hair_tall");
        if ((bits & 0x0004) != 0) out.add("hair_wild");
        if ((bits & 0x0008) != 0) out.add("hair_long");
        if ((bits & 0x0010) != 0) out.add("ponytail");
        if ((bits & 0x0020) != 0) out.add("headband_tails");
        if ((bits & 0x1000) != 0) out.add("horns");
        if ((bits & 0x0800) != 0) out.add("kage_hat");
        if ((bits & 0x0080) != 0) out.add("robe_skirt");
        if ((bits & 0x0040) != 0) out.add("cloak_skirt");
        if ((bits & 0x0100) != 0) out.add("high_collar");
        if ((bits & 0x0200) != 0) out.add("gourd");
        if ((bits & 0x0400) != 0) out.add("sword");
        return out.toArray(new String[0]);
    }
}
