/*
 * Exercises the calculator only through CalculatorDriver. The toolkit starts once per class, and
 * each test builds a fresh calculator window, so no entry or result carries over between tests.
 * Keys are pressed by the id-to-label mapping checked in startShowsTheWindow, and results are read
 * from the display text and its font size. The help test compares canvas snapshots pixel by pixel
 * against a reference drawn on the spot.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Set;

import javafx.event.Event;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.WritableImage;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CalculatorTest {
	CalculatorDriver app;

	@BeforeAll
	static void startToolkit() throws Exception {
		CalculatorDriver.startToolkit();
	}

	@BeforeEach
	void startCalculator() {
		app = new CalculatorDriver();
	}

	@Test
	void startShowsTheWindow() {
		assertEquals("電卓", CalculatorDriver.fx(app.stage::getTitle));
		assertTrue(CalculatorDriver.fx(app.stage::isShowing));
		assertEquals("0", app.display());
		CalculatorDriver.fx(() -> {
			Set<Node> keys = app.stage.getScene().getRoot().lookupAll(".button");
			// Seventeen keys match the seventeen characters of the label string below.
			assertEquals(17, keys.size());
			for (Node key : keys) {											//idと表示の組(0～9, ., ÷, ×, -, +, =, C)
				// The id is parsed as an index into the string, so id "12" must carry character
				// 12, the × sign.
				assertEquals(String.valueOf("0123456789.÷×-+=C".charAt(Integer.parseInt(key.getId()))), ((Button) key).getText());
			}
			return null;
		});
	}

	@Test
	void arithmeticChainsAndCarriesOnFromTheResult() {
		// Ids 1 and 2 enter 12, id 12 is ×, id 3 enters 3, and id 15 is =, giving 36.
		app.press("1", "2", "12", "3", "15");							//12×3=
		assertEquals("36", app.display());
		app.press("14", "4", "15");										//+4=
		assertEquals("40", app.display());
		app.press("7", "13", "1", "15");								//=の後の数字は新しい計算
		assertEquals("6", app.display());
		app.press("2", "14", "12", "4", "15");							//2+×4=: 続けて押した演算子は置き換えるだけ
		assertEquals("8", app.display());
		app.press("1", "14", "10", "5", "15");							//1+.5=
		assertEquals("1.5", app.display());
		// Division by zero must show the infinity sign, not the error text that a bad paste
		// produces.
		app.press("1", "11", "0", "15");								//1÷0=
		assertEquals("∞", app.display());
	}

	@Test
	void entryIsCappedAt15AndLongTextUsesTheSmallerFont() {
		app.press("1", "2", "3", "4", "5", "6", "7", "8", "9", "0");
		assertEquals(30.0, fontSize());
		app.press("1", "2", "3", "4", "5", "6");
		assertEquals("123456789012345", app.display());
		// Sixteen digits were pressed but only fifteen remain, and at fifteen characters the font
		// drops from 30 to 20.
		assertEquals(20.0, fontSize());
		app.press("16", "1", "11", "3", "15");							//結果が長いときも小さい文字
		// Id 16 clears, then 1 ÷ 3 = is cut to fifteen characters, "0." plus thirteen threes.
		assertEquals("0.3333333333333", app.display());
		assertEquals(20.0, fontSize());
	}

	@Test
	void clearStartsOverFromZero() {
		app.press("5", "14", "5", "15", "16");
		assertEquals("0", app.display());
		assertEquals(30.0, fontSize());
		app.press("2", "14", "3", "15");
		// 2 + 3 = giving 5 shows that clear also discarded the earlier result 10.
		assertEquals("5", app.display());
	}

	@Test
	void copyPutsTheDisplayOnTheClipboard() {
		// Other text is put on the clipboard first, so leftover content from an earlier test
		// cannot make the assertion pass.
		setClipboard("x");
		app.press("4", "2");
		app.menu("copy");
		assertEquals("42", CalculatorDriver.fx(() -> Clipboard.getSystemClipboard().getString()));
	}

	@Test
	void pasteBecomesTheEntry() {
		app.press("9", "15");
		setClipboard("25");
		app.menu("paste");
		assertEquals("25", app.display());
		// 25 + 5 = gives 30, so the pasted 25 replaced the earlier result 9.
		app.press("14", "5", "15");										//貼り付けは=の後の結果に足さない
		assertEquals("30", app.display());
		setClipboard("abc");
		app.menu("paste");
		app.press("12");
		assertEquals("エラー", app.display());
		app.press("2", "15");											//エラーの後は足し算から再開
		assertEquals("2", app.display());
	}

	@Test
	void helpNamesTheKeyUnderThePointer() {
		app.menu("help");
		// The help window is found by its title, and the third child of its VBox root is the
		// canvas.
		Canvas canvas = CalculatorDriver.fx(() -> (Canvas) ((VBox) window("ヘルプ").getScene().getRoot()).getChildren().get(2));
		moveTo(canvas, 80, 230);
		assertTrue(sameImage(canvas, "数字の2キー"));
		moveTo(canvas, 245, 5);											//どのキーの上でもない
		// A single space draws nothing visible, so the canvas must match the bare key image.
		assertTrue(sameImage(canvas, " "));
	}

	@Test
	void versionDialogClosesWithClose() {
		app.menu("version");
		Stage dialog = app.calc.newstage;
		assertEquals("バージョン情報", CalculatorDriver.fx(dialog::getTitle));
		assertTrue(CalculatorDriver.fx(dialog::isShowing));
		CalculatorDriver.fx(() -> {
			Node root = dialog.getScene().getRoot();
			assertTrue(root.lookupAll(".label").stream().anyMatch(l -> ((Label) l).getText().equals("Version 0.01")));
			((Button) root.lookup(".button")).fire();
			return null;
		});
		assertFalse(CalculatorDriver.fx(dialog::isShowing));
	}

	double fontSize() {
		return CalculatorDriver.fx(() -> app.calc.tf.getFont().getSize());
	}

	static void setClipboard(String text) {
		CalculatorDriver.fx(() -> {
			ClipboardContent content = new ClipboardContent();
			content.putString(text);
			return Clipboard.getSystemClipboard().setContent(content);
		});
	}

	static Window window(String title) {
		// get throws NoSuchElementException when no stage has the title, which fails the test.
		return Window.getWindows().stream()
				.filter(w -> w instanceof Stage && title.equals(((Stage) w).getTitle())).findFirst().get();
	}

	static void moveTo(Canvas canvas, double x, double y) {				//キャンバス上の座標にマウスを動かす
		CalculatorDriver.fx(() -> {
			Point2D p = canvas.localToScene(x, y);
			Event.fireEvent(canvas, new MouseEvent(MouseEvent.MOUSE_MOVED, p.getX(), p.getY(), 0, 0,
					MouseButton.NONE, 0, false, false, false, false, false, false, false, false, false, false, null));
			return null;
		});
	}

	static boolean sameImage(Canvas canvas, String text) {				//説明文だけを描いた絵と画素が一致するか
		return CalculatorDriver.fx(() -> {
			// The reference repeats the expected drawing steps, so any change in the key image,
			// font, text position or size breaks equality.
			Canvas expected = new Canvas(250, 382);
			GraphicsContext gc = expected.getGraphicsContext2D();
			gc.setFill(Color.WHITE);
			gc.fillRect(0, 0, 250, 382);
			gc.drawImage(new Image("Calculator_m.png"), 0, 0);
			gc.setFill(Color.BLACK);
			gc.setFont(new Font(40));
			gc.fillText(text, 12, 97);
			return Arrays.equals(pixels(canvas.snapshot(null, null)), pixels(expected.snapshot(null, null)));
		});
	}

	static int[] pixels(WritableImage image) {
		int[] argb = new int[250 * 382];
		// The stride of 250 reads the top-left 250 by 382 area row by row, so both snapshots must
		// be at least that size.
		image.getPixelReader().getPixels(0, 0, 250, 382, PixelFormat.getIntArgbInstance(), argb, 0, 250);
		return argb;
	}
}
