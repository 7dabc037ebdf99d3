/*
 * Builds a Mars-like world one chunk at a time. For each of the 256 columns it blends four
 * noise-derived terrain weights into a surface height, fills the column in layers, carves caves
 * and entrances, decorates the surface and embeds ore. After all columns are filled it may add one
 * chunk-wide build, chosen in priority order. Every random value comes from the world seed mixed
 * with chunk, column or lattice coordinates. A single per-chunk Random is threaded through the
 * columns in a fixed order, so reordering calls that draw from it changes every later result in
 * that chunk. The biome provider reuses the same weight salts, so biome labels follow the terrain
 * blend.
 */
package com.example.mars;

import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.generator.BiomeProvider;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.generator.WorldInfo;

public class MarsTerrainGenerator extends ChunkGenerator {

    /**
     * Each scale is the distance in blocks between noise lattice points; a larger value gives
     * broader, smoother features.
     */
    private static final int BIOME_SCALE = 320;
    private static final int LARGE_HEIGHT_SCALE = 96;
    private static final int DETAIL_SCALE = 28;

    /**
     * Per-chunk probabilities, compared against the first nextDouble of a Random salted separately
     * for each kind of build.
     */
    private static final double SMALL_STRUCTURE_CHANCE = 0.0025;
    private static final double LARGE_BASE_CHANCE = 0.0009;
    private static final double MEGA_DOME_CHANCE = 0.0007;
    private static final double DUNGEON_CHANCE = 0.0014;

    @Override
    public void generateNoise(WorldInfo worldInfo, Random random, int chunkX, int chunkZ, ChunkData chunkData) {
        long seed = worldInfo.getSeed();
        // Shared by every column below in x-then-z order; bedrock, surface material, decoration,
        // ore and the small-structure type all draw from it in sequence.
        Random chunkRandom = createChunkRandom(seed, chunkX, chunkZ);

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Shifting by 4 multiplies by 16 and stays correct for negative chunk coordinates,
                // giving the block's world coordinate.
                int worldX = (chunkX << 4) + x;
                int worldZ = (chunkZ << 4) + z;

                // Each biome uses its own seed salt, so the four weights vary independently across
                // the map. The biome provider uses the same first three salts.
                double desertWeight = sampleBiomeWeight(seed ^ 0x1A2B3C4DL, worldX, worldZ);
                double mountainWeight = sampleBiomeWeight(seed ^ 0x5E6F7788L, worldX, worldZ);
                double canyonWeight = sampleBiomeWeight(seed ^ 0x11223344L, worldX, worldZ);
                double domeWeight = sampleBiomeWeight(seed ^ 0x99887766L, worldX, worldZ);
                // Each weight is at least 0.15, so the sum is at least 0.6 and the divisions below
                // cannot divide by zero; afterwards the four weights sum to 1.
                double weightSum = desertWeight + mountainWeight + canyonWeight + domeWeight;

                desertWeight /= weightSum;
                mountainWeight /= weightSum;
                canyonWeight /= weightSum;
                domeWeight /= weightSum;

                int height = calculateSurfaceHeight(seed, worldX, worldZ, desertWeight, mountainWeight, canyonWeight, domeWeight);
                fillTerrain(chunkData, seed, worldX, worldZ, x, z, height, chunkRandom, mountainWeight, canyonWeight, domeWeight);
            }
        }

        // The else-if chain places at most one build per chunk, with precedence mega dome, large
        // base, dungeon, small structure. A lower kind therefore fires slightly less often than
        // its constant; for example, a large base needs a 0.09% roll and no mega dome.
        if (shouldGenerateMegaDome(seed, chunkX, chunkZ)) {
            // Reads the finished terrain at the chunk's centre column, so this must run after the
            // column loop above.
            int baseY = findSurfaceHeight(chunkData, 8, 8);
            // The floor sits one block above the sampled surface but never below y 64.
            generateMegaDome(chunkData, Math.max(64, baseY + 1));
        } else if (shouldGenerateLargeBase(seed, chunkX, chunkZ)) {
            int baseY = findSurfaceHeight(chunkData, 8, 8);
            generateLargeMarsBase(chunkData, Math.max(62, baseY + 1));
        } else if (shouldGenerateDungeon(seed, chunkX, chunkZ)) {
            int baseY = findSurfaceHeight(chunkData, 8, 8);
            // The dungeon is sunk 18 blocks under the sampled surface, but not below y 42.
            generateDungeon(chunkData, Math.max(42, baseY - 18));
        } else if (shouldGenerateSmallStructure(seed, chunkX, chunkZ)) {
            int baseY = findSurfaceHeight(chunkData, 7, 7);
            generateStructure(chunkData, chunkRandom, Math.max(62, baseY + 1));
        }
    }

    /**
     * Each biome has its own height formula, and the results are mixed by the normalized weights.
     * Example: with all weights 0.25 and every noise term 0, the heights are 68, 84, 60 and 74,
     * which blend to 71.5. Valley and crater depth are 0, the dome term takes 0.625, and 70.875
     * rounds to 71.
     */
    private int calculateSurfaceHeight(long seed, int worldX, int worldZ,
                                       double desertWeight, double mountainWeight,
                                       double canyonWeight, double domeWeight) {
        double largeNoise = sampleSmoothNoise(seed ^ 0xCAFEBABEL, worldX, worldZ, LARGE_HEIGHT_SCALE);
        double detailNoise = sampleSmoothNoise(seed ^ 0x0F0F0F0FL, worldX, worldZ, DETAIL_SCALE);
        // Taking the absolute value folds the noise into 0..1, so mountains are only raised by it
        // and canyons only lowered.
        double ridgeNoise = Math.abs(sampleSmoothNoise(seed ^ 0x55AA55AAL, worldX, worldZ, 42));
        double valleyNoise = sampleSmoothNoise(seed ^ 0x77777777L, worldX, worldZ, 180);
        double craterField = sampleSmoothNoise(seed ^ 0x42424242L, worldX, worldZ, 150);
        double craterShape = sampleSmoothNoise(seed ^ 0x31313131L, worldX, worldZ, 46);

        double desertHeight = 68 + largeNoise * 5 + detailNoise * 2;
        double mountainHeight = 84 + largeNoise * 20 + ridgeNoise * 18 + detailNoise * 4;
        double canyonHeight = 60 + largeNoise * 8 - ridgeNoise * 12 + detailNoise * 3;
        double domeHeight = 74 + largeNoise * 6 + detailNoise * 2;

        // Only negative valley noise cuts in: -0.5 gives a depth of 8. This depth is then scaled
        // by 0.45 plus 0.7 times the canyon weight, so valleys are deepest in canyon areas.
        double valleyDepth = Math.max(0, -valleyNoise) * 16;
        // Craters only form where the broad field exceeds 0.38. For example, a field of 0.5 and a
        // shape of 0.3 give (0.8 - 0.55) * 18 = 4.5 blocks.
        double craterDepth = craterField > 0.38 ? Math.max(0, craterField + craterShape - 0.55) * 18 : 0;

        double blendedHeight = desertHeight * desertWeight
                + mountainHeight * mountainWeight
                + canyonHeight * canyonWeight
                + domeHeight * domeWeight;

        blendedHeight -= valleyDepth * (0.45 + canyonWeight * 0.7);
        blendedHeight -= craterDepth * (0.55 + desertWeight * 0.35);
        blendedHeight -= domeWeight * 2.5;

        // Keeps every surface between y 48 and 128 whatever the noise does.
        return clamp((int) Math.round(blendedHeight), 48, 128);
    }

    /**
     * Writes one column bottom-up, then decorates it and adds ore. Decoration and ore both read
     * what this loop wrote, so they must follow it.
     */
    private void fillTerrain(ChunkData chunkData, long seed, int worldX, int worldZ, int x, int z, int surfaceY,
                             Random random, double mountainWeight, double canyonWeight, double domeWeight) {
        // The stone band under the sandstone is 8 blocks deep, plus up to 18 more as the mountain
        // weight approaches 1.
        int stoneDepth = 8 + (int) Math.round(mountainWeight * 18.0);
        // Deepslate begins about 30 blocks under the surface, a little higher in canyon areas, and
        // never starts below y 18.
        int deepLayerStart = Math.max(18, surfaceY - 30 + (int) Math.round(canyonWeight * 6.0));

        for (int y = 0; y <= surfaceY; y++) {
            // y 0 is always bedrock. For y 1 to 4 each block has a 65% chance; nextDouble is drawn
            // only for those four levels.
            if (y == 0 || (y <= 4 && random.nextDouble() > 0.35)) {
                chunkData.setBlock(x, y, z, Material.BEDROCK);
                continue;
            }

            // A surface entrance of an earlier column may have carved into this column already;
            // that block stays open.
            if (chunkData.getType(x, y, z) == Material.CAVE_AIR) {
                continue;
            }

            // Caves replace the layered material; the walls are painted right after the interior
            // block is set.
            if (shouldCarveCave(seed, worldX, y, worldZ, surfaceY)) {
                Material caveMaterial = getCaveInteriorMaterial(seed, worldX, y, worldZ);
                chunkData.setBlock(x, y, z, caveMaterial);
                paintCaveWalls(chunkData, seed, worldX, worldZ, x, y, z, surfaceY);
                continue;
            }

            Material material;
            // Example: surface 70, mountain weight 0.5 (stoneDepth 17), canyon weight 0.25
            // (deepLayerStart 42). That gives surface mix at 67–70, red sandstone at 63–66, stone
            // at 43–62 and deepslate at 42 and below.
            if (y >= surfaceY - 3) {
                material = pickSurfaceMaterial(random, mountainWeight, canyonWeight, domeWeight, y == surfaceY);
            } else if (y >= surfaceY - 7) {
                material = Material.RED_SANDSTONE;
            } else if (y >= surfaceY - stoneDepth) {
                material = Material.STONE;
            } else if (y <= deepLayerStart) {
                material = Material.DEEPSLATE;
            } else {
                material = Material.STONE;
            }

            chunkData.setBlock(x, y, z, material);
        }

        // The cave-entrance carve in here writes cave air into columns at x+1 and z+1, which the
        // loop reaches later and then keeps open.
        decorateSurface(chunkData, seed, worldX, worldZ, x, z, surfaceY, random, mountainWeight, canyonWeight, domeWeight);
        placeOre(chunkData, x, z, surfaceY, random, mountainWeight, canyonWeight);
    }

    /**
     * Caves only form between y 18 and 14 blocks under the surface, so the top 14 blocks of a
     * column are never carved here.
     */
    private boolean shouldCarveCave(long seed, int worldX, int y, int worldZ, int surfaceY) {
        if (y < 18 || y > surfaceY - 14) {
            return false;
        }

        double caveNoise = sample3DSmoothNoise(seed ^ 0x2468ACE0L, worldX, y, worldZ, 26);
        double tunnelNoise = sample3DSmoothNoise(seed ^ 0x13579BDFL, worldX, y, worldZ, 16);
        double roomNoise = sample3DSmoothNoise(seed ^ 0x5555AAAAL, worldX, y, worldZ, 34);

        // Three ways to carve: strong cave noise, strong room noise, or moderate cave noise where
        // the tunnel noise is strongly positive or negative.
        return caveNoise > 0.60
                || roomNoise > 0.72
                || (caveNoise > 0.46 && Math.abs(tunnelNoise) > 0.72);
    }

    /**
     * The river noise is two-dimensional, so a spot that floods floods every cave block below y 30
     * in that column.
     */
    private Material getCaveInteriorMaterial(long seed, int worldX, int y, int worldZ) {
        double riverNoise = sampleSmoothNoise(seed ^ 0xA0B0C0DL, worldX, worldZ, 52);
        if (y < 30 && riverNoise > 0.80) {
            return Material.WATER;
        }
        return Material.CAVE_AIR;
    }

    /**
     * Neighbours in later columns and the block above are written again when the column loop
     * reaches them. The paint that lasts is therefore mostly on the x-1, z-1 and y-1 sides.
     */
    private void paintCaveWalls(ChunkData chunkData, long seed, int worldX, int worldZ, int x, int y, int z,
                                int surfaceY) {
        if (y < 30) {
            double crystalNoise = sample3DSmoothNoise(seed ^ 0x6B6B6B6BL, worldX, y, worldZ, 18);
            if (crystalNoise > 0.84) {
                // Noise above 0.90 gives budding amethyst, and 0.84 to 0.90 gives plain amethyst
                // blocks.
                Material crystalMaterial = crystalNoise > 0.90 ? Material.BUDDING_AMETHYST : Material.AMETHYST_BLOCK;
                replaceIfSolid(chunkData, x + 1, y, z, crystalMaterial);
                replaceIfSolid(chunkData, x - 1, y, z, crystalMaterial);
                replaceIfSolid(chunkData, x, y, z + 1, crystalMaterial);
                replaceIfSolid(chunkData, x, y, z - 1, crystalMaterial);
            }
        }

        // Caves within 20 blocks of the surface get a red sandstone lining. Where both bands
        // apply, this pass runs second and replaces the crystal.
        if (y > surfaceY - 20) {
            replaceIfSolid(chunkData, x + 1, y, z, Material.RED_SANDSTONE);
            replaceIfSolid(chunkData, x - 1, y, z, Material.RED_SANDSTONE);
            replaceIfSolid(chunkData, x, y, z + 1, Material.RED_SANDSTONE);
            replaceIfSolid(chunkData, x, y, z - 1, Material.RED_SANDSTONE);
            replaceIfSolid(chunkData, x, y + 1, z, Material.RED_SANDSTONE);
            replaceIfSolid(chunkData, x, y - 1, z, Material.RED_SANDSTONE);
        }
    }

    /**
     * Neighbour offsets can leave the chunk, so out-of-range positions are skipped. Only solid
     * blocks are replaced: air, cave air, water and bedrock stay as they are.
     */
    private void replaceIfSolid(ChunkData chunkData, int x, int y, int z, Material material) {
        if (x < 0 || x > 15 || z < 0 || z > 15 || y < chunkData.getMinHeight() || y >= chunkData.getMaxHeight()) {
            return;
        }

        Material current = chunkData.getType(x, y, z);
        if (current != Material.CAVE_AIR && current != Material.AIR && current != Material.WATER
                && current != Material.BEDROCK) {
            chunkData.setBlock(x, y, z, material);
        }
    }

    /**
     * Checks run in a fixed precedence, and each branch draws a different number of values from
     * the shared Random, which shifts later draws in the chunk. Obsidian appears only on the top
     * block of strong mountains, with an 18% chance.
     */
    private Material pickSurfaceMaterial(Random random, double mountainWeight, double canyonWeight,
                                         double domeWeight, boolean topBlock) {
        if (mountainWeight > 0.55 && topBlock && random.nextDouble() > 0.82) {
            return Material.OBSIDIAN;
        }

        // Dome areas take no random draw: red sand on top and red sandstone beneath.
        if (domeWeight > 0.48) {
            return topBlock ? Material.RED_SAND : Material.RED_SANDSTONE;
        }

        // Strong canyons turn 22% of their surface layers into copper, split evenly between the
        // two copper block kinds.
        if (canyonWeight > 0.55 && random.nextDouble() > 0.78) {
            return random.nextBoolean() ? Material.COPPER_BLOCK : Material.RAW_COPPER_BLOCK;
        }

        if (topBlock) {
            return Material.RED_SAND;
        }

        // Below the top block, 75% red sand and 25% stone.
        return random.nextDouble() > 0.25 ? Material.RED_SAND : Material.STONE;
    }

    private void decorateSurface(ChunkData chunkData, long seed, int worldX, int worldZ, int x, int z, int surfaceY,
                                 Random random, double mountainWeight, double canyonWeight, double domeWeight) {
        // Skips decoration if the block above the surface would be outside the chunk's height
        // range.
        if (surfaceY + 1 >= chunkData.getMaxHeight()) {
            return;
        }

        if (shouldCreateSurfaceCaveEntrance(seed, worldX, worldZ, surfaceY, canyonWeight)) {
            carveSurfaceEntrance(chunkData, x, z, surfaceY);
        }

        // Dead bushes appear only where both mountain and canyon weights are low, about 1.5% of
        // such columns.
        if (mountainWeight < 0.35 && canyonWeight < 0.35 && random.nextDouble() > 0.985) {
            chunkData.setBlock(x, surfaceY + 1, z, Material.DEAD_BUSH);
        }

        // About 0.8% of strong-mountain columns get a single deepslate boulder on top.
        if (mountainWeight > 0.50 && random.nextDouble() > 0.992 && surfaceY + 2 < chunkData.getMaxHeight()) {
            chunkData.setBlock(x, surfaceY + 1, z, Material.DEEPSLATE);
        }
    }

    /**
     * Entrances need a surface of y 62 or higher, some canyon weight and high entrance noise,
     * which groups them into patches.
     */
    private boolean shouldCreateSurfaceCaveEntrance(long seed, int worldX, int worldZ, int surfaceY, double canyonWeight) {
        if (surfaceY < 62) {
            return false;
        }

        double entranceNoise = sampleSmoothNoise(seed ^ 0xABCDEF12L, worldX, worldZ, 36);
        return canyonWeight > 0.28 && entranceNoise > 0.56;
    }

    /**
     * Opens a shaft two blocks wide that widens toward +z from the third level down. The shaft is
     * lined on the -x, +x and -z sides with red sandstone, except at its bottom level. Positions
     * outside the chunk are skipped, so an entrance at the chunk edge is clipped.
     */
    private void carveSurfaceEntrance(ChunkData chunkData, int x, int z, int surfaceY) {
        // The depth is surfaceY / 12, held between 5 and 8. A surface of 62 gives 5, 72 gives 6
        // and 96 or higher gives 8.
        int depth = Math.min(8, Math.max(5, surfaceY / 12));
        for (int dy = 0; dy < depth; dy++) {
            int y = surfaceY - dy;
            carveIfInside(chunkData, x, y, z);
            carveIfInside(chunkData, x + 1, y, z);
            if (dy > 1) {
                carveIfInside(chunkData, x, y, z + 1);
            }
            if (dy < depth - 1) {
                replaceIfSolid(chunkData, x - 1, y, z, Material.RED_SANDSTONE);
                replaceIfSolid(chunkData, x + 2, y, z, Material.RED_SANDSTONE);
                replaceIfSolid(chunkData, x, y, z - 1, Material.RED_SANDSTONE);
            }
        }
    }

    /**
     * Unlike replaceIfSolid, this clears the block whatever its type, within chunk bounds.
     */
    private void carveIfInside(ChunkData chunkData, int x, int y, int z) {
        if (x < 0 || x > 15 || z < 0 || z > 15 || y < chunkData.getMinHeight() || y >= chunkData.getMaxHeight()) {
            return;
        }

        chunkData.setBlock(x, y, z, Material.CAVE_AIR);
    }

    /**
     * Each ore gets its own roll and height band. The Math.max(1, ...) keeps the nextInt bound
     * positive when the surface is low. A band can reach above the surface, and such placements
     * are then dropped by embedOre.
     */
    private void placeOre(ChunkData chunkData, int x, int z, int surfaceY, Random random,
                          double mountainWeight, double canyonWeight) {
        if (surfaceY > 58 && random.nextDouble() > 0.965) {
            // Example: with a surface at 60, the bound is min(25, 30) = 25, so gold lands on y 40
            // to 64.
            embedOre(chunkData, x, 40 + random.nextInt(Math.max(1, Math.min(surfaceY - 35, 30))), z, Material.GOLD_ORE);
        }

        if (random.nextDouble() > 0.94) {
            embedOre(chunkData, x, 35 + random.nextInt(Math.max(1, Math.min(surfaceY - 30, 35))), z, Material.COPPER_ORE);
        }

        if (mountainWeight > 0.45 && surfaceY > 80 && random.nextDouble() > 0.975) {
            embedOre(chunkData, x, 55 + random.nextInt(Math.max(1, Math.min(surfaceY - 50, 40))), z, Material.EMERALD_ORE);
        }

        if (canyonWeight > 0.40 && random.nextDouble() > 0.982) {
            embedOre(chunkData, x, 20 + random.nextInt(Math.max(1, Math.min(surfaceY - 15, 25))), z, Material.DIAMOND_ORE);
        }

        if (surfaceY > 72 && random.nextDouble() > 0.992) {
            embedOre(chunkData, x, 16 + random.nextInt(Math.max(1, Math.min(surfaceY - 12, 22))), z, Material.CRYING_OBSIDIAN);
        }
    }

    /**
     * Ore only replaces stone, deepslate or red sandstone, so rolls that land in air, caves, sand
     * or bedrock place nothing.
     */
    private void embedOre(ChunkData chunkData, int x, int y, int z, Material ore) {
        if (y < chunkData.getMinHeight() || y >= chunkData.getMaxHeight()) {
            return;
        }

        Material current = chunkData.getType(x, y, z);
        if (current == Material.STONE || current == Material.DEEPSLATE || current == Material.RED_SANDSTONE) {
            chunkData.setBlock(x, y, z, ore);
        }
    }

    /**
     * Called after all columns are filled, so the type roll comes from the shared chunk Random
     * after the terrain draws. Each of the six types has equal odds. Footprints are anchored at
     * block 5, 5, at 7, 7 for the tower, or centred at 8, 8, keeping them inside the chunk.
     */
    private void generateStructure(ChunkData chunkData, Random random, int baseY) {
        int structureType = random.nextInt(6);
        int baseX = 5;
        int baseZ = 5;

        switch (structureType) {
            case 0:
                buildFuturisticBuilding(chunkData, baseX, baseY, baseZ);
                break;
            case 1:
                buildMiningFacility(chunkData, baseX, baseY, baseZ);
                break;
            case 2:
                buildResearchLab(chunkData, baseX, baseY, baseZ);
                break;
            case 3:
                buildTower(chunkData, baseX + 2, baseY, baseZ + 2);
                break;
            case 4:
                buildCrashedRocket(chunkData, baseY, 8, 8);
                break;
            case 5:
                buildLargeImpactCrater(chunkData, baseY, 8, 8);
                break;
        }
    }

    /**
     * Order matters. The dome clears its inside to cave air including the floor+1 layer, which the
     * interior then covers. The annex runs last, so its walls and corridor replace the east part
     * of the dome shell.
     */
    private void generateLargeMarsBase(ChunkData chunkData, int floorY) {
        int centerX = 6;
        int centerZ = 8;
        int radius = 8;
        int domeHeight = 11;

        buildHabitatFoundation(chunkData, floorY, centerX, centerZ, radius);
        buildGlassDome(chunkData, floorY, centerX, centerZ, radius, domeHeight);
        buildHabitatInterior(chunkData, floorY, centerX, centerZ, radius);
        buildStationAnnex(chunkData, floorY);
    }

    /**
     * Lays a three-layer floor over the whole chunk, then a tinted glass cap, then the garden,
     * trees, storage, workstations and beds. Later passes overwrite earlier ones where they share
     * a block.
     */
    private void generateMegaDome(ChunkData chunkData, int floorY) {
        int centerX = 8;
        int centerZ = 8;
        int radius = 15;
        int domeHeight = 20;

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                chunkData.setBlock(x, floorY, z, Material.SMOOTH_STONE);
                chunkData.setBlock(x, floorY - 1, z, Material.IRON_BLOCK);
                chunkData.setBlock(x, floorY - 2, z, Material.CUT_COPPER);
            }
        }

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 1; y <= domeHeight; y++) {
                    double dx = (double) (x - centerX) / radius;
                    double dz = (double) (z - centerZ) / radius;
                    double dy = (double) y / domeHeight;
                    double shell = dx * dx + dz * dz + dy * dy;

                    // Radius 15 is wider than the 8 blocks from centre to chunk edge. At corner 0,
                    // 0 the horizontal part is 2 * (8/15)² ≈ 0.569, so the shell there first
                    // appears at y 12 (0.569 + (12/20)² ≈ 0.93). Everything below the shell is set
                    // to cave air.
                    if (shell <= 1.08 && shell >= 0.90) {
                        Material shellMaterial = y <= 3 ? Material.SMOOTH_RED_SANDSTONE : Material.TINTED_GLASS;
                        chunkData.setBlock(x, floorY + y, z, shellMaterial);
                    } else if (shell < 0.90) {
                        chunkData.setBlock(x, floorY + y, z, Material.CAVE_AIR);
                    }
                }
            }
        }

        for (int x = 2; x <= 13; x++) {
            chunkData.setBlock(x, floorY + 1, 8, Material.OAK_PLANKS);
            chunkData.setBlock(8, floorY + 1, x, Material.OAK_PLANKS);
        }

        // The moss disc of radius 5 around 8, 8 is written after the plank cross and replaces it
        // wherever they overlap.
        for (int x = 2; x <= 13; x++) {
            for (int z = 2; z <= 13; z++) {
                if ((x - 8) * (x - 8) + (z - 8) * (z - 8) <= 25) {
                    chunkData.setBlock(x, floorY + 1, z, Material.MOSS_BLOCK);
                }
            }
        }

        // The 4×4 pool is written last of the floor passes, so it replaces moss and planks at the
        // centre.
        for (int x = 6; x <= 9; x++) {
            for (int z = 6; z <= 9; z++) {
                chunkData.setBlock(x, floorY + 1, z, Material.WATER);
            }
        }

        buildMiniTree(chunkData, floorY + 2, 4, 4);
        buildMiniTree(chunkData, floorY + 2, 10, 4);
        buildMiniTree(chunkData, floorY + 2, 4, 10);
        buildMiniTree(chunkData, floorY + 2, 10, 10);

        chunkData.setBlock(2, floorY + 2, 2, Material.CHEST);
        chunkData.setBlock(13, floorY + 2, 2, Material.BARREL);
        chunkData.setBlock(2, floorY + 2, 13, Material.BARREL);
        chunkData.setBlock(13, floorY + 2, 13, Material.CHEST);

        chunkData.setBlock(7, floorY + 2, 2, Material.CRAFTING_TABLE);
        chunkData.setBlock(8, floorY + 2, 2, Material.SMITHING_TABLE);
        chunkData.setBlock(9, floorY + 2, 2, Material.FURNACE);

        // Each bed is a foot block facing east with its head one block east, at x+1.
        chunkData.setBlock(6, floorY + 2, 13, Material.WHITE_BED.createBlockData("[facing=east]"));
        chunkData.setBlock(7, floorY + 2, 13, Material.WHITE_BED.createBlockData("[facing=east,part=head]"));
        chunkData.setBlock(9, floorY + 2, 13, Material.WHITE_BED.createBlockData("[facing=east]"));
        chunkData.setBlock(10, floorY + 2, 13, Material.WHITE_BED.createBlockData("[facing=east,part=head]"));
    }

    /**
     * Paves a disc of radius 8.75 around the centre with smooth stone over iron. Columns outside
     * the disc keep their terrain.
     */
    private void buildHabitatFoundation(ChunkData chunkData, int floorY, int centerX, int centerZ, int radius) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int dx = x - centerX;
                int dz = z - centerZ;
                double distance = Math.sqrt(dx * dx + dz * dz);

                if (distance <= radius + 0.75) {
                    chunkData.setBlock(x, floorY, z, Material.SMOOTH_STONE);
                    chunkData.setBlock(x, floorY - 1, z, Material.IRON_BLOCK);
                }
            }
        }
    }

    /**
     * The shell is the band of a half-ellipsoid, squashed to domeHeight vertically, whose
     * normalized distance lies between 0.82 and 1.08. The lowest two levels are iron and the rest
     * tinted glass; everything inside is cleared.
     */
    private void buildGlassDome(ChunkData chunkData, int floorY, int centerX, int centerZ, int radius, int domeHeight) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 1; y <= domeHeight; y++) {
                    double dx = (double) (x - centerX) / radius;
                    double dz = (double) (z - centerZ) / radius;
                    double dy = (double) y / domeHeight;
                    double shell = dx * dx + dz * dz + dy * dy;

                    // Example, centre column, height 11: y 9 gives (9/11)² ≈ 0.67, which is air. y
                    // 10 gives 0.83 and y 11 gives 1.0, both glass, so the roof is two blocks
                    // thick there.
                    if (shell <= 1.08 && shell >= 0.82) {
                        Material shellMaterial = y <= 2 ? Material.IRON_BLOCK : Material.TINTED_GLASS;
                        chunkData.setBlock(x, floorY + y, z, shellMaterial);
                    } else if (shell < 0.82) {
                        chunkData.setBlock(x, floorY + y, z, Material.CAVE_AIR);
                    }
                }
            }
        }

        // Clears a three-high opening at x 13 and 14 on the centre row, then sets the two halves
        // of an iron door at x 14.
        for (int y = 1; y <= 3; y++) {
            chunkData.setBlock(14, floorY + y, centerZ, Material.CAVE_AIR);
            chunkData.setBlock(13, floorY + y, centerZ, Material.CAVE_AIR);
        }
        chunkData.setBlock(14, floorY + 1, centerZ, Material.IRON_DOOR);
        chunkData.setBlock(14, floorY + 2, centerZ, Material.IRON_DOOR.createBlockData("[half=upper]"));
    }

    /**
     * Covers the dome floor inside radius 6.8 with moss, a central pool and oak slab paths, then
     * adds plants, trees, storage and beds on the level above.
     */
    private void buildHabitatInterior(ChunkData chunkData, int floorY, int centerX, int centerZ, int radius) {
        for (int x = 1; x <= 13; x++) {
            for (int z = 1; z <= 14; z++) {
                int dx = x - centerX;
                int dz = z - centerZ;
                double distance = Math.sqrt(dx * dx + dz * dz);

                if (distance <= radius - 1.2) {
                    Material ground = distance < 2.6 ? Material.WATER : Material.MOSS_BLOCK;
                    // The 3×3 around the centre is forced to water before the path rule, so the
                    // paths do not cross the pool in this pass.
                    if (Math.abs(dx) <= 1 && Math.abs(dz) <= 1) {
                        ground = Material.WATER;
                    } else if (x == centerX || z == centerZ || z == centerZ - 3) {
                        ground = Material.OAK_SLAB;
                    }

                    chunkData.setBlock(x, floorY + 1, z, ground);
                }
            }
        }

        // These straight runs come after the disc pass, so they also cut across the central pool
        // and reach past the disc edge toward x 13 and z 13.
        for (int x = 2; x <= 13; x++) {
            chunkData.setBlock(x, floorY + 1, centerZ, Material.OAK_SLAB);
        }

        for (int z = 2; z <= 13; z++) {
            chunkData.setBlock(centerX, floorY + 1, z, Material.OAK_SLAB);
        }

        for (int z = 5; z <= 11; z++) {
            chunkData.setBlock(12, floorY + 1, z, Material.OAK_SLAB);
            chunkData.setBlock(13, floorY + 1, z, Material.OAK_SLAB);
        }

        for (int x = 3; x <= 10; x += 2) {
            chunkData.setBlock(x, floorY + 2, 4, Material.FLOWERING_AZALEA_LEAVES);
            chunkData.setBlock(x, floorY + 2, 12, Material.FLOWERING_AZALEA_LEAVES);
        }

        for (int z = 4; z <= 12; z += 2) {
            chunkData.setBlock(3, floorY + 2, z, Material.FERN);
            chunkData.setBlock(10, floorY + 2, z, Material.LARGE_FERN);
        }

        buildMiniTree(chunkData, floorY + 2, 4, 8);
        buildMiniTree(chunkData, floorY + 2, 8, 4);
        buildMiniTree(chunkData, floorY + 2, 8, 11);

        chunkData.setBlock(2, floorY + 2, 2, Material.CHEST);
        chunkData.setBlock(11, floorY + 2, 2, Material.BARREL);
        chunkData.setBlock(2, floorY + 2, 13, Material.BARREL);
        chunkData.setBlock(11, floorY + 2, 13, Material.CHEST);

        chunkData.setBlock(5, floorY + 2, 2, Material.CRAFTING_TABLE);
        chunkData.setBlock(6, floorY + 2, 2, Material.SMITHING_TABLE);
        chunkData.setBlock(7, floorY + 2, 2, Material.CAULDRON);

        chunkData.setBlock(5, floorY + 2, 13, Material.WHITE_BED.createBlockData("[facing=east]"));
        chunkData.setBlock(6, floorY + 2, 13, Material.WHITE_BED.createBlockData("[facing=east,part=head]"));
        chunkData.setBlock(8, floorY + 2, 13, Material.LANTERN);
        chunkData.setBlock(9, floorY + 2, 13, Material.LANTERN);
    }

    /**
     * Builds a walled room from x 10 to 15 and z 4 to 12, overlapping the dome's east side. Its
     * floor is one block higher than the dome floor, and the roof is 6 blocks above the dome
     * floor.
     */
    private void buildStationAnnex(ChunkData chunkData, int floorY) {
        int minX = 10;
        int maxX = 15;
        int minZ = 4;
        int maxZ = 12;
        int roomTop = floorY + 6;

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                chunkData.setBlock(x, floorY + 1, z, Material.SMOOTH_STONE);
                chunkData.setBlock(x, floorY, z, Material.IRON_BLOCK);
            }
        }

        for (int y = floorY + 2; y <= roomTop; y++) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    // Any block on the box's outer faces or at the roof level is shell; the rest
                    // is hollowed out.
                    boolean wall = x == minX || x == maxX || z == minZ || z == maxZ || y == roomTop;
                    if (wall) {
                        // Rows z 7 and 8 get tinted glass windows on every wall except the east
                        // wall at x 15.
                        Material shell = (z == 7 || z == 8) && x < maxX ? Material.TINTED_GLASS : Material.IRON_BLOCK;
                        chunkData.setBlock(x, y, z, shell);
                    } else {
                        chunkData.setBlock(x, y, z, Material.CAVE_AIR);
                    }
                }
            }
        }

        // Opens a two-wide, two-high corridor through the room along z 7 and 8, which cuts through
        // the west wall into the dome. The iron door on the east wall at x 15 closes its end.
        for (int x = 10; x <= 14; x++) {
            chunkData.setBlock(x, floorY + 2, 7, Material.CAVE_AIR);
            chunkData.setBlock(x, floorY + 2, 8, Material.CAVE_AIR);
            chunkData.setBlock(x, floorY + 3, 7, Material.CAVE_AIR);
            chunkData.setBlock(x, floorY + 3, 8, Material.CAVE_AIR);
        }
        chunkData.setBlock(15, floorY + 2, 7, Material.IRON_DOOR);
        chunkData.setBlock(15, floorY + 3, 7, Material.IRON_DOOR.createBlockData("[half=upper]"));

        chunkData.setBlock(11, floorY + 2, 5, Material.CHISELED_BOOKSHELF);
        chunkData.setBlock(12, floorY + 2, 5, Material.CHISELED_BOOKSHELF);
        chunkData.setBlock(13, floorY + 2, 5, Material.CARTOGRAPHY_TABLE);
        chunkData.setBlock(14, floorY + 2, 5, Material.LOOM);

        chunkData.setBlock(11, floorY + 2, 10, Material.CHEST);
        chunkData.setBlock(12, floorY + 2, 10, Material.BARREL);
        chunkData.setBlock(13, floorY + 2, 10, Material.BARREL);
        chunkData.setBlock(14, floorY + 2, 10, Material.CHEST);

        chunkData.setBlock(12, floorY + 2, 7, Material.REDSTONE_LAMP);
        chunkData.setBlock(13, floorY + 2, 7, Material.REDSTONE_LAMP);
        chunkData.setBlock(12, floorY + 2, 8, Material.REDSTONE_LAMP);
        chunkData.setBlock(13, floorY + 2, 8, Material.REDSTONE_LAMP);

        chunkData.setBlock(11, floorY + 2, 11, Material.WHITE_BED.createBlockData("[facing=east]"));
        chunkData.setBlock(12, floorY + 2, 11, Material.WHITE_BED.createBlockData("[facing=east,part=head]"));
        chunkData.setBlock(14, floorY + 2, 11, Material.LANTERN);
    }

    /**
     * Four logs form the trunk. The leaves are a 5×5 layer without corners (|dx|+|dz| ≤ 3) with a
     * smaller diamond of flowering leaves on top. Callers keep x and z between 2 and 13 so the
     * canopy stays inside the chunk.
     */
    private void buildMiniTree(ChunkData chunkData, int startY, int x, int z) {
        for (int y = 0; y < 4; y++) {
            chunkData.setBlock(x, startY + y, z, Material.OAK_LOG);
        }

        int topY = startY + 4;
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                if (Math.abs(dx) + Math.abs(dz) <= 3) {
                    chunkData.setBlock(x + dx, topY, z + dz, Material.AZALEA_LEAVES);
                    if (Math.abs(dx) + Math.abs(dz) <= 2) {
                        chunkData.setBlock(x + dx, topY + 1, z + dz, Material.FLOWERING_AZALEA_LEAVES);
                    }
                }
            }
        }
    }

    /**
     * Lays a blackstone diamond, then a diagonal hull of eleven segments with glass on top, grates
     * fore and aft, small fires, and a chest and barrel in the wreck.
     */
    private void buildCrashedRocket(ChunkData chunkData, int baseY, int centerX, int centerZ) {
        for (int x = 1; x <= 14; x++) {
            for (int z = 2; z <= 13; z++) {
                if (Math.abs(x - centerX) + Math.abs(z - centerZ) <= 10) {
                    chunkData.setBlock(x, baseY, z, Material.BLACKSTONE);
                }
            }
        }

        for (int i = -5; i <= 5; i++) {
            int x = centerX + i;
            // Integer division truncates toward zero, so i from -5 to 5 gives z offsets -2, -2,
            // -1, -1, 0, 0, 0, 1, 1, 2, 2, making the hull a shallow diagonal.
            int z = centerZ + (i / 2);
            // The hull is tallest in the middle: i of 0 or ±1 reaches baseY+4, ±2 and ±3 reach
            // baseY+3, and ±4 and ±5 reach baseY+2.
            int hullY = baseY + 1 + Math.max(0, 3 - Math.abs(i / 2));
            for (int y = baseY + 1; y <= hullY; y++) {
                chunkData.setBlock(x, y, z, Material.SMOOTH_RED_SANDSTONE);
                if (z + 1 < 16) {
                    chunkData.setBlock(x, y, z + 1, Material.IRON_BLOCK);
                }
            }

            if (hullY + 1 < chunkData.getMaxHeight()) {
                chunkData.setBlock(x, hullY + 1, z, Material.TINTED_GLASS);
            }
        }

        for (int x = centerX - 2; x <= centerX + 2; x++) {
            chunkData.setBlock(x, baseY + 1, centerZ - 4, Material.COPPER_GRATE);
            chunkData.setBlock(x, baseY + 1, centerZ + 5, Material.COPPER_GRATE);
        }

        chunkData.setBlock(centerX - 4, baseY + 1, centerZ + 1, Material.FIRE);
        chunkData.setBlock(centerX - 3, baseY + 1, centerZ, Material.FIRE);
        chunkData.setBlock(centerX + 4, baseY + 1, centerZ + 3, Material.SOUL_FIRE);
        chunkData.setBlock(centerX + 3, baseY + 1, centerZ + 4, Material.MAGMA_BLOCK);

        chunkData.setBlock(centerX - 1, baseY + 2, centerZ + 1, Material.CHEST);
        chunkData.setBlock(centerX + 2, baseY + 2, centerZ + 2, Material.BARREL);
    }

    /**
     * For each column within 8.3 blocks of the centre, the crater clears a bowl, lines its floor,
     * adds an inner ledge and raises a rim. The blocks of a column are handled in that order.
     */
    private void buildLargeImpactCrater(ChunkData chunkData, int baseY, int centerX, int centerZ) {
        int radius = 7;

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                double dx = x - centerX;
                double dz = z - centerZ;
                double dist = Math.sqrt(dx * dx + dz * dz);

                if (dist <= radius + 1.3) {
                    double normalized = Math.min(1.0, dist / radius);
                    // The depth follows a parabola: 9 at the centre, round(0.75 * 9) = 7 at half
                    // radius, and at least 2 at the edge.
                    int bowlDepth = Math.max(2, (int) Math.round((1.0 - normalized * normalized) * 9.0));
                    // The rim spans distances 5.6 to 7.9 and is highest at the radius. A distance
                    // of 7 gives 4 blocks, 6 gives 4 - floor(2.3) = 2, and 5.6 gives 1.
                    int rimLift = dist >= radius - 1.4 && dist <= radius + 0.9
                            ? Math.max(1, 4 - (int) Math.floor(Math.abs(dist - radius) * 2.3))
                            : 0;

                    // Clears from three blocks above the base down to the bowl bottom, including
                    // above-ground blocks that the rim step rebuilds.
                    for (int y = 3; y >= -bowlDepth; y--) {
                        if (baseY + y >= chunkData.getMinHeight() && baseY + y < chunkData.getMaxHeight()) {
                            chunkData.setBlock(x, baseY + y, z, Material.AIR);
                        }
                    }

                    // The lining starts at baseY - bowlDepth, replacing the lowest cleared block.
                    // That leaves open air from baseY - bowlDepth + 1 upward, with bowlDepth + 2
                    // lining blocks beneath.
                    for (int y = 0; y <= bowlDepth + 1; y++) {
                        int craterY = baseY - bowlDepth - y;
                        if (craterY < chunkData.getMinHeight()) {
                            break;
                        }

                        Material material;
                        // The top two lining layers alternate magma and obsidian in a
                        // checkerboard, followed by two layers of blackstone, with deepslate
                        // below.
                        if (y <= 1) {
                            material = ((x + z + y) & 1) == 0 ? Material.MAGMA_BLOCK : Material.OBSIDIAN;
                        } else if (y <= 3) {
                            material = Material.BLACKSTONE;
                        } else {
                            material = Material.DEEPSLATE;
                        }

                        chunkData.setBlock(x, craterY, z, material);
                    }

                    // Ring between distances 4.8 and 6.0: one blackstone block a third of the bowl
                    // depth under the base forms a step on the slope.
                    if (dist <= radius - 1.0 && dist >= radius - 2.2) {
                        chunkData.setBlock(x, baseY - Math.max(0, bowlDepth / 3), z, Material.BLACKSTONE);
                    }

                    for (int y = 1; y <= rimLift; y++) {
                        if (baseY + y < chunkData.getMaxHeight()) {
                            chunkData.setBlock(x, baseY + y, z, ((x + z + y) & 1) == 0 ? Material.END_STONE : Material.RED_SANDSTONE);
                        }
                    }
                }
            }
        }

        // At the centre the depth is 9, so the lining top is baseY-9 and the chest at baseY-8
        // rests on it. The barrel one block east also has depth 9.
        chunkData.setBlock(centerX, baseY - 8, centerZ, Material.CHEST);
        chunkData.setBlock(centerX + 1, baseY - 8, centerZ, Material.BARREL);
    }

    /**
     * Builds a hollow 12×12 box six blocks tall from x, z 2 to 13. It holds two spawners, corner
     * storage and lights, overwriting whatever terrain or cave it overlaps.
     */
    private void generateDungeon(ChunkData chunkData, int baseY) {
        int minX = 2;
        int maxX = 13;
        int minZ = 2;
        int maxZ = 13;
        int maxY = baseY + 5;

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                for (int y = baseY; y <= maxY; y++) {
                    boolean wall = x == minX || x == maxX || z == minZ || z == maxZ || y == baseY || y == maxY;
                    if (wall) {
                        // The floor and the bottom ring of walls are deepslate bricks; the upper
                        // walls and ceiling are red sandstone.
                        Material shell = y <= baseY + 1 ? Material.DEEPSLATE_BRICKS : Material.RED_SANDSTONE;
                        chunkData.setBlock(x, y, z, shell);
                    } else {
                        chunkData.setBlock(x, y, z, Material.CAVE_AIR);
                    }
                }
            }
        }

        for (int x = 4; x <= 11; x++) {
            for (int z = 7; z <= 8; z++) {
                chunkData.setBlock(x, baseY + 1, z, Material.CAVE_AIR);
                chunkData.setBlock(x, baseY + 2, z, Material.CAVE_AIR);
            }
        }
        for (int z = 4; z <= 11; z++) {
            for (int x = 7; x <= 8; x++) {
                chunkData.setBlock(x, baseY + 1, z, Material.CAVE_AIR);
                chunkData.setBlock(x, baseY + 2, z, Material.CAVE_AIR);
            }
        }

        chunkData.setBlock(7, baseY + 1, 7, Material.SPAWNER);
        chunkData.setBlock(8, baseY + 1, 8, Material.SPAWNER);

        chunkData.setBlock(4, baseY + 1, 4, Material.CHEST);
        chunkData.setBlock(11, baseY + 1, 4, Material.BARREL);
        chunkData.setBlock(4, baseY + 1, 11, Material.BARREL);
        chunkData.setBlock(11, baseY + 1, 11, Material.CHEST);

        chunkData.setBlock(7, baseY + 3, 7, Material.SOUL_LANTERN);
        chunkData.setBlock(8, baseY + 3, 8, Material.SOUL_LANTERN);
        chunkData.setBlock(7, baseY + 1, 4, Material.CUT_COPPER);
        chunkData.setBlock(8, baseY + 1, 11, Material.CUT_COPPER);
    }

    private void carveDoor(ChunkData chunkData, int x, int baseY, int z) {
        chunkData.setBlock(x, baseY, z, Material.IRON_DOOR);
        chunkData.setBlock(x, baseY + 1, z, Material.IRON_DOOR.createBlockData("[half=upper]"));
        chunkData.setBlock(x - 1, baseY, z, Material.TINTED_GLASS);
        chunkData.setBlock(x + 1, baseY, z, Material.TINTED_GLASS);
    }

    private void buildRoomDivider(ChunkData chunkData, int baseY, int x, int minZ, int maxZ) {
        for (int z = minZ; z <= maxZ; z++) {
            for (int y = baseY + 1; y <= baseY + 5; y++) {
                if (z == (minZ + maxZ) / 2 && y <= baseY + 2) {
                    chunkData.setBlock(x, y, z, Material.CAVE_AIR);
                } else {
                    chunkData.setBlock(x, y, z, Material.LIGHT_GRAY_CONCRETE);
                }
            }
        }
    }

    private void buildRoomDividerZ(ChunkData chunkData, int baseY, int minX, int maxX, int z) {
        for (int x = minX; x <= maxX; x++) {
            for (int y = baseY + 1; y <= baseY + 5; y++) {
                if (x == (minX + maxX) / 2 && y <= baseY + 2) {
                    chunkData.setBlock(x, y, z, Material.CAVE_AIR);
                } else {
                    chunkData.setBlock(x, y, z, Material.LIGHT_GRAY_CONCRETE);
                }
            }
        }
    }

    private void placeInterior(ChunkData chunkData, int baseY) {
        for (int x = 3; x <= 5; x++) {
            chunkData.setBlock(x, baseY + 1, 3, Material.WHITE_BED.createBlockData("[facing=south]"));
            chunkData.setBlock(x, baseY + 1, 4, Material.WHITE_BED.createBlockData("[facing=south,part=head]"));
        }

        chunkData.setBlock(10, baseY + 1, 3, Material.CRAFTING_TABLE);
        chunkData.setBlock(11, baseY + 1, 3, Material.FURNACE);
        chunkData.setBlock(12, baseY + 1, 3, Material.CHEST);
        chunkData.setBlock(10, baseY + 1, 4, Material.BARREL);
        chunkData.setBlock(11, baseY + 1, 4, Material.SMITHING_TABLE);
        chunkData.setBlock(12, baseY + 1, 4, Material.ANVIL);

        chunkData.setBlock(3, baseY + 1, 11, Material.BREWING_STAND);
        chunkData.setBlock(4, baseY + 1, 11, Material.CAULDRON);
        chunkData.setBlock(5, baseY + 1, 11, Material.LANTERN);

        for (int x = 10; x <= 12; x++) {
            chunkData.setBlock(x, baseY + 1, 11, Material.REDSTONE_LAMP);
            chunkData.setBlock(x, baseY + 2, 11, Material.COPPER_GRATE);
        }
    }

    private void addLandingPads(ChunkData chunkData, int baseY, int minX, int maxX, int minZ, int maxZ) {
        for (int x = minX - 1; x <= maxX + 1; x++) {
            chunkData.setBlock(x, baseY, minZ - 1, Material.POLISHED_ANDESITE);
            chunkData.setBlock(x, baseY, maxZ + 1, Material.POLISHED_ANDESITE);
        }
        for (int z = minZ - 1; z <= maxZ + 1; z++) {
            chunkData.setBlock(minX - 1, baseY, z, Material.POLISHED_ANDESITE);
            chunkData.setBlock(maxX + 1, baseY, z, Material.POLISHED_ANDESITE);
        }
    }

    /**
     * Scans downward from the top of the chunk for the first block that is neither air nor cave
     * air. Water and surface decorations count as surface. Returns 64 only if the whole column is
     * empty.
     */
    private int findSurfaceHeight(ChunkData chunkData, int x, int z) {
        for (int y = chunkData.getMaxHeight() - 1; y >= chunkData.getMinHeight(); y--) {
            if (chunkData.getType(x, y, z) != Material.AIR && chunkData.getType(x, y, z) != Material.CAVE_AIR) {
                return y;
            }
        }
        return 64;
    }

    /**
     * Each build kind salts the seed differently before hashing the chunk coordinates, so its roll
     * does not depend on terrain draws or on the other kinds' rolls.
     */
    private boolean shouldGenerateSmallStructure(long seed, int chunkX, int chunkZ) {
        Random structureRandom = createChunkRandom(seed ^ 0x9E3779B97F4A7C15L, chunkX, chunkZ);
        return structureRandom.nextDouble() < SMALL_STRUCTURE_CHANCE;
    }

    private boolean shouldGenerateLargeBase(long seed, int chunkX, int chunkZ) {
        Random baseRandom = createChunkRandom(seed ^ 0x6A09E667F3BCC909L, chunkX, chunkZ);
        return baseRandom.nextDouble() < LARGE_BASE_CHANCE;
    }

    private boolean shouldGenerateMegaDome(long seed, int chunkX, int chunkZ) {
        Random domeRandom = createChunkRandom(seed ^ 0x7C159E3779B97F4AL, chunkX, chunkZ);
        return domeRandom.nextDouble() < MEGA_DOME_CHANCE;
    }

    private boolean shouldGenerateDungeon(long seed, int chunkX, int chunkZ) {
        Random dungeonRandom = createChunkRandom(seed ^ 0xA54FF53A5F1D36F1L, chunkX, chunkZ);
        return dungeonRandom.nextDouble() < DUNGEON_CHANCE;
    }

    /**
     * Two noise layers at scales 320 and 160 are mixed 3:1 and shifted up by 0.5; negative sums
     * become 0, and 0.15 is added. With noise in [-1, 1) the result lies between 0.15 and 1.65.
     * Example: both noise layers at -1 give 0.15.
     */
    private double sampleBiomeWeight(long seed, int worldX, int worldZ) {
        double broad = sampleSmoothNoise(seed, worldX, worldZ, BIOME_SCALE);
        double secondary = sampleSmoothNoise(seed ^ 0x1234ABCDL, worldX, worldZ, 160);
        return 0.15 + Math.max(0.0, (broad * 0.75) + (secondary * 0.25) + 0.5);
    }

    /**
     * Value noise: random values at the lattice corners around the point, blended first along x
     * and then along z with smoothstep weights. The result stays within [-1, 1).
     */
    private double sampleSmoothNoise(long seed, int worldX, int worldZ, int scale) {
        double scaledX = (double) worldX / scale;
        double scaledZ = (double) worldZ / scale;

        // Math.floor keeps negative coordinates in the right cell: worldX -10 at scale 96 gives
        // -0.104, so x0 is -1 and the fraction is 0.896.
        int x0 = (int) Math.floor(scaledX);
        int z0 = (int) Math.floor(scaledZ);
        int x1 = x0 + 1;
        int z1 = z0 + 1;

        // Example: worldX 100 at scale 96 gives a fraction of 0.0417, which smoothstep eases to
        // about 0.0051.
        double tx = smoothStep(scaledX - x0);
        double tz = smoothStep(scaledZ - z0);

        double n00 = sampleGridNoise(seed, x0, z0);
        double n10 = sampleGridNoise(seed, x1, z0);
        double n01 = sampleGridNoise(seed, x0, z1);
        double n11 = sampleGridNoise(seed, x1, z1);

        double nx0 = lerp(n00, n10, tx);
        double nx1 = lerp(n01, n11, tx);
        return lerp(nx0, nx1, tz);
    }

    /**
     * The same value noise in three dimensions: eight corner values are blended along x, then y,
     * then z.
     */
    private double sample3DSmoothNoise(long seed, int worldX, int worldY, int worldZ, int scale) {
        double scaledX = (double) worldX / scale;
        double scaledY = (double) worldY / scale;
        double scaledZ = (double) worldZ / scale;

        int x0 = (int) Math.floor(scaledX);
        int y0 = (int) Math.floor(scaledY);
        int z0 = (int) Math.floor(scaledZ);
        int x1 = x0 + 1;
        int y1 = y0 + 1;
        int z1 = z0 + 1;

        double tx = smoothStep(scaledX - x0);
        double ty = smoothStep(scaledY - y0);
        double tz = smoothStep(scaledZ - z0);

        double c000 = sampleGridNoise3D(seed, x0, y0, z0);
        double c100 = sampleGridNoise3D(seed, x1, y0, z0);
        double c010 = sampleGridNoise3D(seed, x0, y1, z0);
        double c110 = sampleGridNoise3D(seed, x1, y1, z0);
        double c001 = sampleGridNoise3D(seed, x0, y0, z1);
        double c101 = sampleGridNoise3D(seed, x1, y0, z1);
        double c011 = sampleGridNoise3D(seed, x0, y1, z1);
        double c111 = sampleGridNoise3D(seed, x1, y1, z1);

        double x00 = lerp(c000, c100, tx);
        double x10 = lerp(c010, c110, tx);
        double x01 = lerp(c001, c101, tx);
        double x11 = lerp(c011, c111, tx);

        double y0Blend = lerp(x00, x10, ty);
        double y1Blend = lerp(x01, x11, ty);
        return lerp(y0Blend, y1Blend, tz);
    }

    /**
     * The lattice value is the first double from a Random seeded by the hashed corner, mapped from
     * [0, 1) to [-1, 1).
     */
    private double sampleGridNoise(long seed, int x, int z) {
        Random random = createChunkRandom(seed, x, z);
        return random.nextDouble() * 2.0 - 1.0;
    }

    private double sampleGridNoise3D(long seed, int x, int y, int z) {
        long mixed = seed;
        // The int coordinate is promoted to long before multiplying by the long constant, so the
        // product does not overflow int.
        mixed ^= x * 341873128712L;
        mixed ^= y * 42317861L;
        mixed ^= z * 132897987541L;
        return new Random(mixed).nextDouble() * 2.0 - 1.0;
    }

    private double lerp(double start, double end, double t) {
        return start + (end - start) * t;
    }

    /**
     * 3t² - 2t³ runs from 0 to 1 with zero slope at both ends, so neighbouring noise cells meet
     * without creases.
     */
    private double smoothStep(double t) {
        return t * t * (3.0 - 2.0 * t);
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Mixes two coordinates into a seed by XORing them, each multiplied by a large constant. It
     * serves both chunk coordinates and noise lattice corners.
     */
    private Random createChunkRandom(long seed, int x, int z) {
        long mixed = seed;
        mixed ^= x * 341873128712L;
        mixed ^= z * 132897987541L;
        return new Random(mixed);
    }

    /**
     * A solid 7×7 block of prismarine four layers high with a copper roof, starting at 5, 5. The
     * two door halves are set into the middle of the front face.
     */
    private void buildFuturisticBuilding(ChunkData chunkData, int baseX, int baseY, int baseZ) {
        for (int x = 0; x < 7; x++) {
            for (int z = 0; z < 7; z++) {
                chunkData.setBlock(baseX + x, baseY, baseZ + z, Material.DARK_PRISMARINE);
                chunkData.setBlock(baseX + x, baseY + 1, baseZ + z, Material.PRISMARINE_BRICKS);
                chunkData.setBlock(baseX + x, baseY + 2, baseZ + z, Material.PRISMARINE_BRICKS);
                chunkData.setBlock(baseX + x, baseY + 3, baseZ + z, Material.DARK_PRISMARINE);
            }
        }

        for (int x = 0; x < 7; x++) {
            for (int z = 0; z < 7; z++) {
                chunkData.setBlock(baseX + x, baseY + 4, baseZ + z, Material.COPPER_BLOCK);
            }
        }

        chunkData.setBlock(baseX + 3, baseY + 1, baseZ, Material.IRON_DOOR);
        chunkData.setBlock(baseX + 3, baseY + 2, baseZ, Material.IRON_DOOR.createBlockData("[half=upper]"));
    }

    /**
     * A 10×8 pad of iron under raw iron, covering x 5 to 14 and z 5 to 12. Dark oak posts stand at
     * the two front corners, with copper grates along the front and back edges five blocks up.
     */
    private void buildMiningFacility(ChunkData chunkData, int baseX, int baseY, int baseZ) {
        for (int x = 0; x < 10; x++) {
            for (int z = 0; z < 8; z++) {
                chunkData.setBlock(baseX + x, baseY, baseZ + z, Material.IRON_BLOCK);
                chunkData.setBlock(baseX + x, baseY + 1, baseZ + z, Material.RAW_IRON_BLOCK);
            }
        }

        for (int y = 0; y < 5; y++) {
            chunkData.setBlock(baseX, baseY + 1 + y, baseZ, Material.DARK_OAK_LOG);
            chunkData.setBlock(baseX + 9, baseY + 1 + y, baseZ, Material.DARK_OAK_LOG);
        }

        for (int x = 0; x < 10; x++) {
            chunkData.setBlock(baseX + x, baseY + 5, baseZ, Material.COPPER_GRATE);
            chunkData.setBlock(baseX + x, baseY + 5, baseZ + 7, Material.COPPER_GRATE);
        }
    }

    /**
     * A solid 6×6 block of cyan concrete on polished blackstone with an amethyst roof. Two glass
     * panes are set into the front face on each of the two wall layers.
     */
    private void buildResearchLab(ChunkData chunkData, int baseX, int baseY, int baseZ) {
        for (int x = 0; x < 6; x++) {
            for (int z = 0; z < 6; z++) {
                chunkData.setBlock(baseX + x, baseY, baseZ + z, Material.POLISHED_BLACKSTONE);
                chunkData.setBlock(baseX + x, baseY + 1, baseZ + z, Material.CYAN_CONCRETE);
                chunkData.setBlock(baseX + x, baseY + 2, baseZ + z, Material.CYAN_CONCRETE);
            }
        }

        for (int x = 0; x < 6; x++) {
            for (int z = 0; z < 6; z++) {
                chunkData.setBlock(baseX + x, baseY + 3, baseZ + z, Material.AMETHYST_BLOCK);
            }
        }

        chunkData.setBlock(baseX + 1, baseY + 1, baseZ, Material.GLASS);
        chunkData.setBlock(baseX + 4, baseY + 1, baseZ, Material.GLASS);
        chunkData.setBlock(baseX + 1, baseY + 2, baseZ, Material.GLASS);
        chunkData.setBlock(baseX + 4, baseY + 2, baseZ, Material.GLASS);
    }

    /**
     * A 3×3 copper shaft twelve blocks tall. The centre column is cleared from the base up to
     * y+10, and a solid cap sits on top.
     */
    private void buildTower(ChunkData chunkData, int baseX, int baseY, int baseZ) {
        for (int y = 0; y < 12; y++) {
            for (int x = 0; x < 3; x++) {
                for (int z = 0; z < 3; z++) {
                    // Only the middle cell of the 3×3 passes this test; the other eight cells form
                    // the walls.
                    if (x != 0 && x != 2 && z != 0 && z != 2) {
                        if (y < 11) {
                            chunkData.setBlock(baseX + x, baseY + y, baseZ + z, Material.CAVE_AIR);
                        }
                    } else {
                        chunkData.setBlock(baseX + x, baseY + y, baseZ + z, Material.COPPER_BLOCK);
                    }
                }
            }
        }

        for (int x = 0; x < 3; x++) {
            for (int z = 0; z < 3; z++) {
                chunkData.setBlock(baseX + x, baseY + 12, baseZ + z, Material.COPPER_BLOCK);
            }
        }
    }

    /**
     * Labels columns with one of three badlands biomes by comparing the first three terrain
     * weights, unnormalized. Dividing all weights by the same sum would not change which is
     * largest. The biome depends only on x and z.
     */
    @Override
    public BiomeProvider getDefaultBiomeProvider(WorldInfo worldInfo) {
        return new BiomeProvider() {
            @Override
            public Biome getBiome(WorldInfo worldInfo, int x, int y, int z) {
                double desertWeight = sampleBiomeWeight(worldInfo.getSeed() ^ 0x1A2B3C4DL, x, z);
                double mountainWeight = sampleBiomeWeight(worldInfo.getSeed() ^ 0x5E6F7788L, x, z);
                double canyonWeight = sampleBiomeWeight(worldInfo.getSeed() ^ 0x11223344L, x, z);

                // Ties go to the mountain weight, then canyon before desert; for example, three
                // equal weights give eroded badlands.
                if (mountainWeight >= desertWeight && mountainWeight >= canyonWeight) {
                    return Biome.ERODED_BADLANDS;
                }

                if (canyonWeight >= desertWeight) {
                    return Biome.WOODED_BADLANDS;
                }

                return Biome.BADLANDS;
            }

            @Override
            public List<Biome> getBiomes(WorldInfo worldInfo) {
                // Lists exactly the three biomes that getBiome can return.
                return List.of(
                        Biome.BADLANDS,
                        Biome.ERODED_BADLANDS,
                        Biome.WOODED_BADLANDS
                );
            }
        };
    }
}
