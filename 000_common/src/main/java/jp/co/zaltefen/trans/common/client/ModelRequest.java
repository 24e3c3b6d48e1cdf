package jp.co.zaltefen.trans.common.client;

import java.io.IOException;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;

/**
 * trans2 のモデル呼び出し: サーバのモデル(コンテナのコンポーネント)のメソッドを TModelServlet 経由で呼ぶ.
 */
public final class ModelRequest {

	/** モデルのインタフェース名のパラメータ名 */
	public static final String CLASS = "model.class";

	/** メソッド名のパラメータ名 */
	public static final String METHOD = "model.method";

	/** 引数(Object[])のオブジェクト名 */
	public static final String ARGS = "model.args";

	/** モデル呼び出しのサーブレット */
	private static final String SERVLET = "TModelServlet";

	private ModelRequest() {
	}

	/**
	 * @param programInfo 呼び出すプログラム(サーバのユーザ情報のプログラムコードになる)
	 * @param modelClass モデルのインタフェース
	 * @param method メソッド名
	 * @param args 引数
	 * @return メソッドの戻り値
	 * @throws TException サーバでの業務エラー(メッセージIDと引数)、通信の失敗は TRequestException
	 */
	public static Object invoke(TClientProgramInfo programInfo, Class<?> modelClass, String method, Object[] args)
		throws TException {
		TAppletClientBase client = new TAppletClientBase();
		client.setProgramInfo(programInfo);
		client.addSendValues(CLASS, modelClass.getName());
		client.addSendValues(METHOD, method);
		client.addSendObject(ARGS, args == null ? new Object[0] : args);
		try {
			if (!client.request(SERVLET)) {
				throw new TException(client.getErrorCode(), client.getErrorArgs());
			}
		} catch (IOException e) {
			throw new TRequestException(e);
		}
		return client.getResultObject();
	}
}
