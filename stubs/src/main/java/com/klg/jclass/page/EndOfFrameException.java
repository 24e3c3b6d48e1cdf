/*
 * Stand-in for JClass (com.klg.jclass.page), written for this project from the calls its code makes.
 */
package com.klg.jclass.page;

/**
 * Something printed does not fit even into an empty frame. Unchecked: the reports print into flows without declaring
 * it and catch it where they turn it into their own error.
 */
public class EndOfFrameException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/** @param message what did not fit */
	public EndOfFrameException(String message) {
		super(message);
	}
}
