// Stand-in for the framework's query operators; each carries the SQL operator it renders.
package com.lc.ibps.api.base.query;

public enum QueryOP {
	EQUAL("="), NOT_EQUAL("<>"), LIKE("LIKE"), IN("IN");

	private final String op;

	QueryOP(String op) {
		this.op = op;
	}

	public String op() {
		return op;
	}
}
