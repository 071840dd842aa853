package cff;

/** Header renderer of the material table (MaterialTable); works as SortButtonRenderer does. */
public class SortButtonRenderer2 extends SortButtonRenderer {
}
