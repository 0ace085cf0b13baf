// Stand-in for Quilt Loader's ModMetadata: what quilt.mod.json says of a mod.
package org.quiltmc.loader.api;

public interface ModMetadata {
    String id();
}
