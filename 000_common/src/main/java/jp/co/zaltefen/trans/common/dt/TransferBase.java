package jp.co.zaltefen.trans.common.dt;

import java.io.Serializable;

/**
 * クライアントとサーバの間で受け渡すデータの基底クラス.
 */
public class TransferBase implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
