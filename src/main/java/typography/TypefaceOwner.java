package typography;

/**
 * A font target that holds the handle a loaded typeface is passed to. The caller hands it in.
 */
public abstract class TypefaceOwner {

    public TypefaceHandle handle;
}
