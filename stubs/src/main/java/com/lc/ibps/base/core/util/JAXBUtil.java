// Stand-in for the framework's JAXB helper: writes an object of a JAXB-annotated class as XML, and reads it back.
package com.lc.ibps.base.core.util;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class JAXBUtil {

	public static String marshall(Object obj, Class<?> type) throws JAXBException {
		Marshaller marshaller = JAXBContext.newInstance(type).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		StringWriter out = new StringWriter();
		marshaller.marshal(obj, out);
		return out.toString();
	}

	public static <T> T unmarshall(String xml, Class<T> type) throws JAXBException {
		return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml)));
	}
}
