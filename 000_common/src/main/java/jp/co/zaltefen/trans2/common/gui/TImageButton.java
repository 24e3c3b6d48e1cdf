/*
 * A button that can show an icon from the classpath, named after the icon type in lowercase. Its
 * setSize overloads keep the preferred size equal to the set size, so null layouts and layout
 * managers both see the same dimensions.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * アイコン付きボタン. アイコンは images/&lt;IconType名の小文字&gt;.png (クラスパス) から読む.
 */
public class TImageButton extends TButton {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ(アイコン無し)
	 */
	public TImageButton() {
		super();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param type アイコンの種類
	 */
	public TImageButton(IconType type) {
		super();
		// A null type or a missing image leaves the button without an icon instead of failing.
		URL url = type == null ? null : TImageButton.class.getResource("/images/" + type.name().toLowerCase() + ".png");
		if (url != null) {
			setIcon(new ImageIcon(url));
		}
	}

	/**
	 * サイズを高さ、幅の順で設定する.
	 * 
	 * @param height 高さ
	 * @param width 幅
	 */
	@Override
	public void setSize(int height, int width) {
		// The arguments are read as height first, then passed on in width, height order.
		super.setSize(width, height);
		setPreferredSize(new Dimension(width, height));
	}

	@Override
	public void setSize(Dimension d) {
		setBounds(getX(), getY(), d.width, d.height);
		setPreferredSize(new Dimension(d));
	}
}
