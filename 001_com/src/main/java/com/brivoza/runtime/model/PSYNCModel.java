package com.brivoza.runtime.model;

import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.model.grid.JDEGridModel;

/**
 * The model of a product synchronization grid: a parent/child grid and the indexes of the columns
 * its nodes add up (-1 when the grid has no such column).
 */
public class PSYNCModel extends JDEPCControlModel
{
    private static final long serialVersionUID = 1L;

    private final int[] mColumns;

    public PSYNCModel(ControlSpec spec, JDETreeModel treeModel, JDEGridModel gridModel, int colCat1, int colAmount1,
                      int colMinStock, int colPayAmt, int colNodeAmount, int colCat2, int colNodeQuantity, int colSL1,
                      int colSL2, int colNodeDescription, int colSerial)
    {
        super(spec, treeModel, gridModel);
        // Indexes are kept in parameter order, from colCat1 at 0 to colSerial at 10, so reordering
        // the parameters changes what each slot means.
        mColumns = new int[] { colCat1, colAmount1, colMinStock, colPayAmt, colNodeAmount, colCat2, colNodeQuantity,
                               colSL1, colSL2, colNodeDescription, colSerial };
    }
}
