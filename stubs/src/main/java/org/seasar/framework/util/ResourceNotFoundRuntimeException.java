/*
 * Stand-in for Seasar2, written for this project (Seasar2 is not served by any reachable registry).
 */
package org.seasar.framework.util;

/**
 * A resource (dicon file, template, ...) was not found on the classpath.
 */
public class ResourceNotFoundRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/** path of the missing resource */
	private final String path;

	/**
	 * @param path path of the missing resource
	 */
	public ResourceNotFoundRuntimeException(String path) {
		super("resource not found: " + path);
		this.path = path;
	}

	/**
	 * @return path of the missing resource
	 */
	public String getPath() {
		return path;
	}
}
