// Stand-in for the framework's Groovy script engine: runs a script through GroovyShell with the
// given variables bound and returns the script's value.
package com.lc.ibps.base.core.engine.script;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class GroovyScriptEngine {

	public Object executeObject(String script, Map<String, Object> vars) {
		Binding binding = new Binding(vars == null ? new HashMap<>() : new HashMap<>(vars));
		return new GroovyShell(binding).evaluate(script);
	}
}
