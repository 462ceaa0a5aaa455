package com.brivoza.system.er.interfaces;

import com.brivoza.system.er.base.ExpressionException;

/**
 * A value of an event rule: a variable, an object field, a literal or a computed expression.
 */
public interface IExpression {

	/**
	 * A failure is thrown as ExpressionException. showExceptions on the state tells whether it is
	 * reported or skipped.
	 */
	public Object getValue(IERStateBase state, int row) throws ExpressionException;

	public void setValue(IERStateBase state, int row, Object value) throws ExpressionException;

	/**
	 * The data dictionary type of the value (1 character, 2 string, 9 math numeric, 11 date ...).
	 */
	public int getDataType();
}
