// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

/**
 * Constructing skips validation; Minecraft's constructor throws on invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
    public static boolean m_135830_(String id) { return m_135820_(id) != null; }

    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        ResourceLocation location = new ResourceLocation(colon < 1 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
        return location.namespace.matches("[a-z0-9_.-]*") && location.path.matches("[a-z0-9/._-]*") ? location : null;
    }

    public String toString() { return namespace + ":" + path; }
}
