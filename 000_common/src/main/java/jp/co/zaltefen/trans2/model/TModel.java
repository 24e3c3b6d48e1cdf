package jp.co.zaltefen.trans2.model;

import java.util.Date;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * trans2 のサーバ側モデル(マネージャ・DAO)の基底クラス. 要求したユーザの情報は、モデルを呼ぶサーブレットが
 * 呼び出しの間だけ setUserInfo でスレッドに結び付ける.
 */
public class TModel {

	/** 要求したユーザ */
	private static final ThreadLocal<TUserInfo> USER = new ThreadLocal<TUserInfo>();

	/**
	 * @param userInfo このスレッドで処理する要求のユーザ(null で解除)
	 */
	public static void setUserInfo(TUserInfo userInfo) {
		if (userInfo == null) {
			USER.remove();
		} else {
			USER.set(userInfo);
		}
	}

	/**
	 * @return 要求したユーザ(結び付けられていなければ空の情報)
	 */
	protected TUserInfo getUser() {
		TUserInfo user = USER.get();
		return user == null ? new TUserInfo() : user;
	}

	/**
	 * @return ログイン会社コード
	 */
	protected String getCompanyCode() {
		return getUser().getCompanyCode();
	}

	/**
	 * @return ユーザコード
	 */
	protected String getUserCode() {
		return getUser().getUserCode();
	}

	/**
	 * @return プログラムコード
	 */
	protected String getProgramCode() {
		return getUser().getProgramCode();
	}

	/**
	 * @return 現在日時
	 */
	protected Date getNow() {
		return Util.getCurrentDate();
	}

	/**
	 * @param <T> 型
	 * @param type コンポーネントの型
	 * @return コンテナのコンポーネント
	 */
	@SuppressWarnings("unchecked")
	protected <T> T getComponent(Class<T> type) {
		return (T) SingletonS2ContainerFactory.getContainer().getComponent(type);
	}

	/**
	 * @param wordID 文言ID
	 * @return ユーザの言語の文言
	 */
	protected String getWord(String wordID) {
		return MessageUtil.getWord(getUser().getUserLanguage(), wordID);
	}

	/**
	 * @param messageID メッセージID
	 * @return ユーザの言語のメッセージ
	 */
	protected String getMessage(String messageID) {
		return MessageUtil.convertMessage(getUser().getUserLanguage(), messageID);
	}

	/**
	 * @param messageID メッセージID
	 * @param args 引数
	 * @return ユーザの言語のメッセージ
	 */
	protected String getMessage(String messageID, Object[] args) {
		return MessageUtil.convertMessage(getUser().getUserLanguage(), messageID, args);
	}
}
