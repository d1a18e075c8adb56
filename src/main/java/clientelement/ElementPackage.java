package clientelement;

/**
 * The element a stat request is about, named by the screen that reports it (e.g. SELECTED_VIDEO).
 */
public class ElementPackage {
    public String name;
}
