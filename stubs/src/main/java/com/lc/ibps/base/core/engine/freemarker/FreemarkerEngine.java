// Stand-in for the framework's Freemarker engine: renders a template given as text with the
// given variables.
package com.lc.ibps.base.core.engine.freemarker;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class FreemarkerEngine {
	private final Configuration configuration = new Configuration(Configuration.VERSION_2_3_32);

	public String parseByStringTemplate(String templateSource, Map<String, Object> vars)
			throws TemplateException, IOException {
		Template template = new Template("stringTemplate", new StringReader(templateSource), configuration);
		StringWriter out = new StringWriter();
		template.process(vars, out);
		return out.toString();
	}
}
