/*
 * Stand-in for Seasar2, written for this project (Seasar2 is not served by any reachable registry).
 */
package org.seasar.framework.container.factory;

import org.seasar.framework.container.S2Container;

/**
 * Holds the one container of the program, read from the root dicon file (setting trans.dicon,
 * default app.dicon, on the classpath).
 */
public final class SingletonS2ContainerFactory {

	private static String configPath;
	private static S2Container container;

	private SingletonS2ContainerFactory() {
	}

	/**
	 * @param path root dicon file on the classpath
	 */
	public static synchronized void setConfigPath(String path) {
		configPath = path;
	}

	/** Reads the root dicon file, unless done already. */
	public static synchronized void init() {
		if (container == null) {
			container = new S2Container(configPath != null ? configPath : System.getProperty("trans.dicon", "app.dicon"));
		}
	}

	/**
	 * @return the container (read on first call if init was not called)
	 */
	public static synchronized S2Container getContainer() {
		init();
		return container;
	}
}
