/*
 * Writes every R field as a public entry in public.xml, then runs aapt package with that file
 * beside the app resources; the test passes only when aapt exits with status zero.
 */
package com.fenrerel.mobile;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;

public class RTest {

	@Test
	public void eachIdNamesItsResource() throws Exception {
		StringBuilder ids = new StringBuilder("<resources>\n");
		for (Class<?> type : R.class.getClasses())
			for (Field field : type.getFields()) {
				// Style fields use underscores where resource names use dots, so underscores are
				// turned back, e.g. Theme_Light becomes Theme.Light.
				String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
				ids.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%x\" />\n", type.getSimpleName(), name, field.getInt(null)));
			}
		File publicXml = new File("target/ids/values/public.xml");
		publicXml.getParentFile().mkdirs();
		Files.writeString(publicXml.toPath(), ids.append("</resources>\n"));
		// The framework APK is passed with -I so android references resolve.
		assertEquals(0, new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "target/ids", "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk").inheritIO().start().waitFor());
	}
}
