/*
 * Static helpers shared by the T components: word lookup in the login language, fixed sizing,
 * shortcut keys for the whole window, and a tab order kept as client properties. TabControlPolicy
 * reads those properties, sorts by number and then by layout, and skips components excluded by
 * number, editability or an ancestor's flag.
 */
package jp.co.zaltefen.trans.common.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Comparator;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * GUIユーティリティ.
 */
public final class TGuiUtil {

	/** タブ順のクライアントプロパティ名 */
	static final String TAB_NO = "TabControlNo";

	/** タブ移動可否のクライアントプロパティ名 */
	static final String TAB_ENABLED = "TabEnabled";

	private TGuiUtil() {
	}

	/**
	 * 画面の横位置コードを Swing の値にする: 方位(EAST=右, WEST=左, NORTH/SOUTH=中央)はその位置、
	 * Swing の値はそのまま、それ以外(-1)は今の位置のまま.
	 * 
	 * @param align 横位置コード
	 * @param current 今の横位置
	 * @return Swing の横位置
	 */
	static int toHAlignment(int align, int current) {
		// Swing's own alignment constants pass through, and compass constants map onto them, e.g.
		// EAST gives RIGHT. Anything else, such as -1, keeps the current alignment.
		switch (align) {
			case SwingConstants.LEFT:
			case SwingConstants.CENTER:
			case SwingConstants.RIGHT:
			case SwingConstants.LEADING:
			case SwingConstants.TRAILING:
				return align;
			case SwingConstants.EAST:
				return SwingConstants.RIGHT;
			case SwingConstants.WEST:
				return SwingConstants.LEFT;
			case SwingConstants.NORTH:
			case SwingConstants.SOUTH:
				return SwingConstants.CENTER;
			default:
				return current;
		}
	}

	/**
	 * ログイン言語の単語を返す(テキストが無ければIDのまま).
	 * 
	 * @param id 単語ID
	 * @return 単語
	 */
	static String getWord(String id) {
		if (id == null || id.trim().length() == 0) {
			// Null becomes an empty string and a blank ID is returned unchanged, so no lookup runs
			// for either.
			return id == null ? "" : id;
		}
		return MessageUtil.getWord(TClientLoginInfo.getInstance().getUserLanguage(), id);
	}

	/**
	 * @param comp 部品
	 * @return 有効かつ編集可
	 */
	public static boolean isActive(JTextComponent comp) {
		return comp.isEnabled() && comp.isEditable();
	}

	/**
	 * 部品を含むFrameまたはDialogを返す.
	 * 
	 * @param comp 部品
	 * @return Frame/Dialog(無ければnull)
	 */
	public static Component getParentFrameOrDialog2(Component comp) {
		// The walk starts at comp itself, so a Frame or Dialog passed in is returned as it is.
		for (Component c = comp; c != null; c = c.getParent()) {
			if (c instanceof Frame || c instanceof Dialog) {
				return c;
			}
		}
		return null;
	}

	/**
	 * @param comp 部品
	 * @return 部品を含むFrame(無ければnull)
	 */
	static Frame getParentFrame(Component comp) {
		for (Component c = comp; c != null; c = c.getParent()) {
			if (c instanceof Frame) {
				return (Frame) c;
			}
		}
		return null;
	}

	/**
	 * 最大・最小・推奨サイズを設定する.
	 * 
	 * @param comp 部品
	 * @param size サイズ
	 */
	public static void setComponentSize(Component comp, Dimension size) {
		// Setting maximum, minimum and preferred size together pins the size for layouts such as
		// GridBagLayout, which can otherwise shrink a component to its minimum.
		comp.setMaximumSize(size);
		comp.setMinimumSize(size);
		comp.setPreferredSize(size);
	}

	/**
	 * @param comp 部品
	 * @param width 幅
	 * @param height 高さ
	 */
	public static void setComponentSize(Component comp, int width, int height) {
		setComponentSize(comp, new Dimension(width, height));
	}

	/**
	 * @param comp 部品
	 * @param width 幅
	 */
	public static void setComponentWidth(Component comp, int width) {
		// Keeps the component's current preferred height.
		setComponentSize(comp, new Dimension(width, comp.getPreferredSize().height));
	}

	/**
	 * @param comp 部品
	 * @param height 高さ
	 */
	public static void setComponentHeight(Component comp, int height) {
		setComponentSize(comp, new Dimension(comp.getPreferredSize().width, height));
	}

	/**
	 * ショートカットキーでボタンを押す.
	 * 
	 * @param button ボタン
	 * @param modifierKey 修飾キー(KeyEvent.VK_CONTROL等、無ければ0)
	 * @param key キー
	 */
	static void setShortcutKey(final AbstractButton button, int modifierKey, int key) {
		int mask = 0;
		// Only Control, Shift and Alt are recognised; any other modifier code leaves the mask at 0
		// and binds the bare key.
		if (modifierKey == KeyEvent.VK_CONTROL) {
			mask = InputEvent.CTRL_DOWN_MASK;
		} else if (modifierKey == KeyEvent.VK_SHIFT) {
			mask = InputEvent.SHIFT_DOWN_MASK;
		} else if (modifierKey == KeyEvent.VK_ALT) {
			mask = InputEvent.ALT_DOWN_MASK;
		}
		// The action name holds both mask and key, e.g. Control+S gives shortcut128_83, so several
		// shortcuts on one button do not overwrite each other.
		String name = "shortcut" + mask + "_" + key;
		// WHEN_IN_FOCUSED_WINDOW fires the binding wherever focus is in the window.
		button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(key, mask), name);
		button.getActionMap().put(name, new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
				// A hidden or disabled button ignores the key. Focus is requested first, so focus
				// is asked to leave the field being edited before the click.
				if (button.isShowing() && button.isEnabled()) {
					button.requestFocusInWindow();
					button.doClick();
				}
			}
		});
	}

	/**
	 * 部品(またはそれを含む部品)に設定されたタブ順.
	 * 
	 * @param comp 部品
	 * @return タブ順(未設定なら Integer.MAX_VALUE)
	 */
	static int getTabNo(Component comp) {
		// The first ancestor with a number decides, so a number set on a panel covers its
		// children. With no number anywhere the result is Integer.MAX_VALUE, which sorts the
		// component after all numbered ones.
		for (Component c = comp; c != null; c = c.getParent()) {
			if (c instanceof JComponent) {
				Object no = ((JComponent) c).getClientProperty(TAB_NO);
				if (no != null) {
					return ((Integer) no).intValue();
				}
			}
		}
		return Integer.MAX_VALUE;
	}

	/**
	 * @param comp 部品
	 * @return タブ順(未設定なら -1)
	 */
	static int getTabControlNo(JComponent comp) {
		Object no = comp.getClientProperty(TAB_NO);
		// Unlike getTabNo, an unset number reads -1 here, though the policy excludes only a
		// negative number that was explicitly set.
		return no == null ? -1 : ((Integer) no).intValue();
	}

	/**
	 * @param comp 部品
	 * @param no タブ順
	 */
	static void setTabControlNo(JComponent comp, int no) {
		comp.putClientProperty(TAB_NO, Integer.valueOf(no));
	}

	/**
	 * @param comp 部品
	 * @return タブ移動の対象か
	 */
	static boolean isTabEnabled(JComponent comp) {
		// Only an explicit FALSE excludes a component; an absent property counts as enabled.
		return !Boolean.FALSE.equals(comp.getClientProperty(TAB_ENABLED));
	}

	/**
	 * @param comp 部品
	 * @param bool タブ移動の対象か
	 */
	static void setTabEnabled(JComponent comp, boolean bool) {
		comp.putClientProperty(TAB_ENABLED, Boolean.valueOf(bool));
	}

	/**
	 * タブ順(setTabControlNo)でフォーカスを移すポリシー. 同じ番号は画面上の位置順.
	 * 番号 -1、setTabEnabled(false)、編集不可のテキストは飛ばす. ただし参照フィールドのコードは
	 * 編集不可でも飛ばさない: 前のフィールドの照会(離れる時の検証)が開けるのは、次の部品が決まった後なので.
	 */
	static class TabControlPolicy extends LayoutFocusTraversalPolicy {

		private static final long serialVersionUID = 1L;

		TabControlPolicy() {
			final Comparator<? super Component> layout = getComparator();
			setComparator(new Comparator<Component>() {

				public int compare(Component a, Component b) {
					// Tab numbers decide first; equal numbers fall back to the inherited
					// comparator's screen-position order.
					int na = getTabNo(a);
					int nb = getTabNo(b);
					if (na != nb) {
						return na < nb ? -1 : 1;
					}
					return layout.compare(a, b);
				}
			});
		}

		@Override
		protected boolean accept(Component comp) {
			if (!super.accept(comp) || comp instanceof JLabel || getTabNo(comp) < 0) {
				return false;
			}
			if (comp instanceof JTextComponent && !((JTextComponent) comp).isEditable()
					&& !(comp.getParent() instanceof TButtonField && ((TButtonField) comp.getParent()).getField() == comp)) {
				return false;
			}
			// Every Swing component is a Container, so the walk checks comp itself and then each
			// ancestor. A panel with setTabEnabled(false) removes everything inside it from the
			// order.
			for (Container c = (comp instanceof Container) ? (Container) comp : comp.getParent(); c != null; c = c.getParent()) {
				if (c instanceof JComponent && !isTabEnabled((JComponent) c)) {
					return false;
				}
			}
			return true;
		}
	}
}
