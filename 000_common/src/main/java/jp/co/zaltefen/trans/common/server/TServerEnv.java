/*
 * Names server folders relative to the working folder; toString gives the relative path, "tmp" for
 * TMP_DIR.
 */
package jp.co.zaltefen.trans.common.server;

/**
 * サーバのフォルダ(アプリケーションのフォルダからの相対パス). サーバの起動が作る.
 */
public enum TServerEnv {

	/** 一時フォルダ */
	TMP_DIR("tmp");

	/** パス */
	private final String path;

	private TServerEnv(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return path;
	}
}
