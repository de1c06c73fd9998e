// Stand-in for FastCraft, a closed mod that cannot be had here: its mod container class, only found by name.
package fastcraft;

public class f {}
