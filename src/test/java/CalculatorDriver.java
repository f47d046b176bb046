/*
 * Drives a Calculator from tests by running every interaction on the JavaFX application thread
 * through fx, which queues a task with Platform.runLater and blocks the caller until its result
 * arrives. startToolkit must run first, because both the Stage field initializer and the
 * constructor call fx. press and menu fire controls found by id in the live scene, and display
 * reads the text field.
 */
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.stage.Stage;

/**
 * テスト用: JavaFXのスレッド上で電卓を起動し、本物のキーとメニューを押す。
 */
class CalculatorDriver {
	final Calculator calc;
	final Stage stage = fx(Stage::new);

	CalculatorDriver() {
		calc = fx(Calculator::new);										//フィールドがStageを作るためJavaFXのスレッドで生成
		fx(() -> { calc.start(stage); return null; });
	}

	static void startToolkit() throws InterruptedException {
		CountDownLatch started = new CountDownLatch(1);
		Platform.startup(started::countDown);
		// The await result is not checked, so the method returns after ten seconds even if the
		// toolkit has not signalled.
		started.await(10, TimeUnit.SECONDS);
	}

	static <T> T fx(Callable<T> task) {									//JavaFXのスレッドで実行して結果を待つ
		FutureTask<T> future = new FutureTask<>(task);
		Platform.runLater(future);
		try {
			// A task failure or a ten-second timeout becomes an AssertionError, so the test fails
			// rather than hanging.
			return future.get(10, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	void press(String... ids) {											//idのキー("0"～"16")を順に押す
		fx(() -> {
			for (String id : ids) {
				// Every button whose id matches is fired, so an unknown id fires nothing.
				for (Node node : stage.getScene().getRoot().lookupAll(".button")) {
					if (id.equals(node.getId())) ((Button) node).fire();
				}
			}
			return null;
		});
	}

	void menu(String id) {												//idのメニュー項目を選ぶ
		fx(() -> {
			for (Menu menu : ((MenuBar) stage.getScene().getRoot().lookup(".menu-bar")).getMenus()) {
				for (MenuItem item : menu.getItems()) {
					if (id.equals(item.getId())) item.fire();
				}
			}
			return null;
		});
	}

	String display() {
		return fx(() -> calc.tf.getText());
	}
}
