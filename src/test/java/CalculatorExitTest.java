/*
 * Checks that choosing the end menu item stops the JavaFX application thread, captured beforehand
 * through fx, within ten seconds.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** 終了はJavaFX全体を止めるため、このクラスだけ別のJVMで実行される(pom.xmlのreuseForks)。 */
class CalculatorExitTest {

	@Test
	void exitEndsTheProgram() throws Exception {
		CalculatorDriver.startToolkit();
		CalculatorDriver app = new CalculatorDriver();
		Thread fxThread = CalculatorDriver.fx(Thread::currentThread);
		app.menu("end");
		fxThread.join(10000);
		assertFalse(fxThread.isAlive());
	}
}
