/*
 * Holds the logged-in user's information in a lazily filled static field shared by every caller.
 * The first getInstance call asks the server through reflesh; if that throws, it builds a minimal
 * user from the settings instead. Settings are read once from client.properties in the working
 * directory, and system properties take precedence over them. The accessors synchronize on the
 * class, so the first load runs once, and getCompanyInfo goes through getInstance, so it triggers
 * the same load.
 */
package jp.co.zaltefen.trans.common.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.info.TUserInfo;

/**
 * クライアントのログイン情報.
 * <p>
 * 設定(作業フォルダの client.properties、またはシステムプロパティ): trans.server.url(サーバの URL),
 * trans.company(会社コード), trans.user(ユーザコード), trans.language(言語コード).
 * ユーザ・会社の詳しい情報はサーバ(TLoginInfoServlet)から受け取る.
 */
public class TClientLoginInfo {

	/** ログイン情報をサーバから受け取るサーブレット */
	static final String LOGIN_INFO_SERVLET = "TLoginInfoServlet";

	/** 設定 */
	private static Properties settings;

	/** ログインユーザの情報 */
	private static TUserInfo instance;

	private TClientLoginInfo() {
	}

	/**
	 * @param key 設定名
	 * @param def 既定値
	 * @return 設定値(システムプロパティ、client.properties の順)
	 */
	static synchronized String getSetting(String key, String def) {
		// Loaded at most once: a missing or unreadable file still leaves an empty, non-null
		// Properties, so the file is not read again.
		if (settings == null) {
			settings = new Properties();
			File file = new File("client.properties");
			if (file.isFile()) {
				try (InputStream in = new FileInputStream(file)) {
					settings.load(in);
				} catch (IOException e) {
					// A read failure is only printed, and any keys loaded before it stay in use.
					e.printStackTrace();
				}
			}
		}
		// The system property wins, then the file value, then def; for example, with
		// trans.language set in neither, the fallback user gets "ja".
		return System.getProperty(key, settings.getProperty(key, def));
	}

	/**
	 * @return ログインユーザの情報
	 */
	public static synchronized TUserInfo getInstance() {
		// Null only until the first server load or fallback succeeds; after that only reflesh
		// replaces it.
		if (instance == null) {
			try {
				reflesh();
			} catch (TException e) {
				// サーバから受け取れないときは設定の値だけで動く
				e.printStackTrace();
				instance = new TUserInfo();
				instance.setCompanyCode(getSetting("trans.company", ""));
				instance.setUserCode(getSetting("trans.user", ""));
				instance.setUserLanguage(getSetting("trans.language", "ja"));
				// The company info receives only the company code, so getCompanyInfo reports the
				// same code while its other fields keep their defaults.
				instance.getCompanyInfo().setCompanyCode(instance.getCompanyCode());
			}
		}
		return instance;
	}

	/**
	 * @return ログイン会社の情報
	 */
	public static TCompanyInfo getCompanyInfo() {
		return getInstance().getCompanyInfo();
	}

	/**
	 * ログイン情報をサーバから受け取り直す.
	 *
	 * @throws TException 受け取れなかったとき
	 */
	public static synchronized void reflesh() throws TException {
		TAppletClientBase client = new TAppletClientBase();
		try {
			// A false result means the server answered with an error, whose code and arguments are
			// carried into the TException.
			if (!client.request(LOGIN_INFO_SERVLET)) {
				throw new TException(client.getErrorCode(), client.getErrorArgs());
			}
		} catch (IOException e) {
			// A communication failure is wrapped with message ID "E00009" and the original cause.
			throw new TException(e, "E00009");
		}
		// Replaced only after a successful reply, so a failed refresh keeps the previous instance.
		instance = (TUserInfo) client.getResultObject();
	}
}
