package com.brivoza.system.er.erobjects;

import com.brivoza.system.er.base.ExpressionException;
import com.brivoza.system.er.interfaces.IERStateBase;
import com.brivoza.system.er.interfaces.IExpression;

/**
 * An object event rules read and write: a variable, a control or a column; its value lives in
 * the state the rules run against.
 */
public abstract class ERObject implements IExpression {

	/**
	 * The value is read from and written to the given state, not held in this object.
	 */
	public abstract Object getValue(IERStateBase state, int row) throws ExpressionException;

	public abstract void setValue(IERStateBase state, int row, Object value) throws ExpressionException;
}
