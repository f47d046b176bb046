/*
 * A JavaFX four-function calculator: start builds the window, menus and seventeen buttons, and
 * ButtonHandler turns each button id into edits of the shared entry string myInput or into calls
 * to Calculation. Calculation folds that entry into myTotal using the pending operator in myCalc.
 * The flags myFlg and dFlg, which MenuHandler also clears on paste, record whether the current
 * entry has already been applied and whether it holds a decimal point. MenuHandler also serves
 * exit, clipboard copy and paste, a window-modal version window, and a help window. On that help
 * window's canvas, MouseHandler, rangeCheck and drawCanvas repaint a description of the key under
 * the pointer.
 */
import java.text.DecimalFormat;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * All calculator state lives in instance fields shared by the handlers, which JavaFX invokes on
 * its application thread against this one set of values.
 */
public class Calculator extends Application {						//「製作物」共通変数の設定
	/**
	 * myInput is the entry being typed and is reset to "0" after each operation; myCalc is the
	 * operator waiting for the next entry: "+", "-", "*", "/", or "C" after "=", which marks a
	 * finished result.
	 */
	String myInput = "0";											//文字列(myInput)格納用変数(myCalc))
	String myCalc = "+";
	double myTotal=0.0;												//数値(myTotal)格納用変数
	/**
	 * myFlg is 0 while the shown entry has not yet been folded into myTotal and 1 after
	 * Calculation has used it, so two operators pressed in a row apply the entry only once.
	 */
	int myFlg=0;													//数値(myFlg)フラグ判定用変数
	/**
	 * dFlg becomes 1 once the entry has a decimal point, which stops a second point from being
	 * appended.
	 */
	int dFlg=0;														//数値(dFlg)小数点計算用変数
	TextField tf=new TextField("0");								//テキストフィールド(Tf)の表示
	/**
	 * Up to 13 fraction digits are kept, so 0.1+0.2, which is 0.30000000000000004 as a double, is
	 * shown as 0.3.
	 */
	DecimalFormat format = new DecimalFormat("0.#############");	//浮動小数点計算を丸め込んで補正
	Image img = new Image("Calculator.png");						//アイコンの画像(Icon)
	private Canvas cv0;												//キャンバス(cv0)の宣言
	/**
	 * Last pointer position on the help canvas, set by MouseHandler and read by rangeCheck.
	 */
	private double mx, my;											//マウスのX座標（mx）、Y座標（my）
	/**
	 * descriptionNo indexes descriptions and is built up by MouseHandler and rangeCheck;
	 * drawCanvas sets drawnFlg so that MouseHandler can tell whether any key region matched.
	 */
	int descriptionNo,drawnFlg;										//説明文の番号(descriptionNo)、描画済みフラグ(drawnFlg)
	
	/**
	 * Ordered column by column as the keys appear in the help image, four per column, so the index
	 * is column*4+row; 16 is the clear key and 17 is a blank used when no key is under the
	 * pointer.
	 */
	String[] descriptions={"数字の7キー","数字の4キー","数字の1キー","小数点キー",			//各ボタンの説明文
					 "数字の8キー","数字の5キー","数字の2キー","数字の0キー",
					 "数字の9キー","数字の6キー","数字の3キー","演算実行キー",
					 "割り算キー","掛け算キー","引き算キー","足し算キー",
					 "クリアキー"," "};
	/**
	 * Created when launch constructs this Application on the JavaFX thread, and reused by every
	 * version request, so its owner and modality are set just once in start.
	 */
	Stage newstage=new Stage();										//新しいステージ（newstage）の生成

	@SuppressWarnings({ "unchecked", "static-access" })
	public void start(Stage primaryStage) throws Exception {		//メインウィンドウの構築
		// Each label array is paired by index with an id array; MenuHandler dispatches on the id,
		// not on the displayed text.
		String[] Menu1 = { "終了" };									//指定したString型の配列[]を登録
		String[] MenuID1 = { "end" };
		String[] Menu2 = { "コピー", "貼り付け" };
		String[] MenuID2 = { "copy", "paste" };
		String[] Menu3 = { "ヘルプの表示", "バージョン情報" };
		String[] MenuID3 = { "help", "version" };
		MenuBar menuBar = new MenuBar();								//メニューバー（menuBar）の生成
		Menu fileMenu1 = new Menu("表示");								//プルダウンメニューの生成
		Menu fileMenu2 = new Menu("編集");								//プルダウンメニューの生成
		Menu fileMenu3 = new Menu("ヘルプ");							//プルダウンメニューの生成
		SeparatorMenuItem separator = new SeparatorMenuItem();			//セパレータ（separator）メニューの生成
		MenuItem[] item1 = new MenuItem[Menu1.length];					//プルダウンメニューにMenu1配列を登録
		for (int i = 0; i < item1.length; i++) {
			item1[i] = new MenuItem(Menu1[i]);
			item1[i].setId(MenuID1[i]);
		}
		MenuItem[] item2 = new MenuItem[Menu2.length];					//プルダウンメニューにMenu2配列を登録
		for (int i = 0; i < item2.length; i++) {
			item2[i] = new MenuItem(Menu2[i]);
			item2[i].setId(MenuID2[i]);
		}
		MenuItem[] item3 = new MenuItem[Menu3.length];					//プルダウンメニューにMenu3配列を登録
		for (int i = 0; i < item3.length; i++) {
			item3[i] = new MenuItem(Menu3[i]);
			item3[i].setId(MenuID3[i]);
		}
		// The accelerators fire the same items, so keys reach MenuHandler through the same path as
		// clicks.
		item1[0].setAccelerator(KeyCombination.keyCombination("Alt+F4"));			//ショートカットの登録
		item2[0].setAccelerator(KeyCombination.keyCombination("Ctrl+C"));
		item2[1].setAccelerator(KeyCombination.keyCombination("Ctrl+V"));
		item3[0].setAccelerator(KeyCombination.keyCombination("F1"));
		item3[1].setAccelerator(KeyCombination.keyCombination("F2"));
		
		// The context menu holds the same copy, paste and exit MenuItem objects as the menu bar;
		// it is attached to every button further down.
		ContextMenu contextMenu = new ContextMenu();					//コンテキストメニューの生成
		ObservableList<MenuItem> items = contextMenu.getItems();
        items.add(item2[0]);
        items.add(item2[1]);
        items.add(separator);
        items.add(item1[0]);
		
		ObservableList<Menu> r = menuBar.getMenus();
		r.add(fileMenu1);												//プルダウンメニューの登録															
		r.add(fileMenu2);												//プルダウンメニューの登録															
		r.add(fileMenu3);												//プルダウンメニューの登録															
		ObservableList<MenuItem> l1 = fileMenu1.getItems();
		for (int i = 0; i < item1.length; i++) {
			l1.add(item1[i]);
		}
		ObservableList<MenuItem> l2 = fileMenu2.getItems();
		for (int i = 0; i < item2.length; i++) {
			l2.add(item2[i]);
		}
		ObservableList<MenuItem> l3 = fileMenu3.getItems();
		for (int i = 0; i < item3.length; i++) {
			l3.add(item3[i]);
		}

		BorderPane bp = new BorderPane();								//メインウィンドウのBorderPaneを生成
		bp.setTop(menuBar);
		
		tf.setPrefHeight(200.0);										//テキストフィールドの高さ
		tf.setPrefWidth(000.0);										//テキストフィールドの幅
		tf.setFont(new Font(30.0));										//テキストフィールドの印字フォントサイズ
		tf.setAlignment(Pos.BOTTOM_RIGHT);								//テキストフィールドの印字位置
		// Typed keys do not change the display; its text is set only from the handlers.
		tf.setEditable(false);											//TextFieldのキー入力を受け付けない
		
		// Ids 0 to 9 are digits, 10 is the point and 11 to 16 are the operators and clear.
		// ButtonHandler dispatches on these ids, so the labels and ids must stay paired.
		Button[] but = new Button[17];							//「演算実行キー」や「数字の7キー」など各ボタンの設定
		for(int i = 0; i<=9;i++){
			but[i] = new Button(String.valueOf(i));
			but[i].setId(String.valueOf(i));
			but[i].setFont(new Font(30.0));
			but[i].setPrefHeight(100.0);
			but[i].setPrefWidth(100.0);
		}
		but[10]=new Button(".");
		but[11]=new Button("÷");
		but[12]=new Button("×");
		but[13]=new Button("-");
		but[14]=new Button("+");
		but[15]=new Button("=");
		but[16]=new Button("C");
		for(int i = 10;i<=16;i++){
			but[i].setId(String.valueOf(i));
			but[i].setFont(new Font(30.0));
			but[i].setPrefHeight(100.0);
			but[i].setPrefWidth(100.0);
		}
		// The clear key goes under the grid in the VBox rather than into it, and spans the row.
		but[16].setPrefWidth(400.0);
	

		GridPane gp = new GridPane();									//メインウィンドウのGridPaneを生成
		// Grid columns follow the order of descriptions: column 0 holds 7, 4, 1 and the point, and
		// column 3 holds the operators.
		gp.add(but[7], 0, 0);											//電卓ボタンの配置、上から。
		gp.add(but[8], 1, 0);											//電卓ボタンの配置、上から。
		gp.add(but[9], 2, 0);											//電卓ボタンの配置、上から。
		gp.add(but[11], 3, 0);											//電卓ボタンの配置、上から。
		gp.add(but[4], 0, 1);											//電卓ボタンの配置、上から。
		gp.add(but[5], 1, 1);											//電卓ボタンの配置、上から。
		gp.add(but[6], 2, 1);											//電卓ボタンの配置、上から。
		gp.add(but[12], 3, 1);											//電卓ボタンの配置、上から。
		gp.add(but[1], 0, 2);											//電卓ボタンの配置、上から。
		gp.add(but[2], 1, 2);											//電卓ボタンの配置、上から。
		gp.add(but[3], 2, 2);											//電卓ボタンの配置、上から。
		gp.add(but[13], 3, 2);											//電卓ボタンの配置、上から。
		gp.add(but[10], 0, 3);											//電卓ボタンの配置、上から。
		gp.add(but[0], 1, 3);											//電卓ボタンの配置、上から。
		gp.add(but[15], 2, 3);											//電卓ボタンの配置、上から。
		gp.add(but[14], 3, 3);											//電卓ボタンの配置、上から。
		
		MenuHandler menuHandler = new MenuHandler();
		// The handler sits on each Menu rather than on its items; handle reads the chosen item
		// back from the event target.
		fileMenu1.addEventHandler(ActionEvent.ANY, menuHandler);					//ActionEventが発生したとき本関数を実行
		fileMenu2.addEventHandler(ActionEvent.ANY, menuHandler);					//ActionEventが発生したとき本関数を実行
		fileMenu3.addEventHandler(ActionEvent.ANY, menuHandler);					//ActionEventが発生したとき本関数を実行
		contextMenu.addEventHandler(ActionEvent.ANY, menuHandler);
		
	
		ButtonHandler buttonHandler = new ButtonHandler();
		// Every button shares one ButtonHandler, which tells them apart by id, and each gets the
		// context menu.
		for (int idx = 0; idx < but.length; idx++) {
			but[idx].addEventHandler(ActionEvent.ANY, buttonHandler);
						
			but[idx].setContextMenu(contextMenu);
		}

		VBox vb=new VBox();
		ObservableList<Node> w = vb.getChildren();
		w.addAll(bp);
		w.addAll(tf);
		w.addAll(gp);
		w.addAll(but[16]);
		
		Scene sc = new Scene(vb);
		sc.setFill(Color.GREEN);

		primaryStage.setScene(sc);										//ウィンドウの設定（アイコンや名前など）
		primaryStage.setTitle("電卓");										//ウィンドウの設定																	
		primaryStage.getIcons().add(img);								//ウィンドウの設定																
		primaryStage.setWidth(263);										//ウィンドウの設定(横)																
		primaryStage.setHeight(440);										//ウィンドウの設定(縦)																
		primaryStage.setResizable(false);								//ウィンドウの設定																
		
		// Owner and modality must be set before newstage is first shown, so they are set here
		// rather than in the version branch.
		newstage.initOwner(primaryStage);								//新しいウィンドウのオーナーを設定
		newstage.initModality(Modality.WINDOW_MODAL);					//新しいウィンドウの通常設定(モーダル化)
	
		primaryStage.show();
	}

	private class MenuHandler implements EventHandler<ActionEvent> {	//「編集」「表示」用コマンド実装

		public void handle(ActionEvent e) {										//表示＞「終了」ボタンの処理内容
			// The target is the chosen MenuItem; its id selects one of the branches below.
			String value = ((MenuItem) e.getTarget()).getId();
			if(value.equals("end")){
				Platform.exit();												//プログラムを終了する
			}
																
			if(value.equals("copy")){									//コピーボタンの処理内容
				tf.extendSelection(30);										//テキストフィールド上の入力内容を選択状態にする
				tf.copy();													//テキストフィールド上の入力内容をクリップボードにコピーする
			}
			// The pasted text becomes the entry and both flags are cleared so the next operator
			// applies it; after "=", the total is reset just as when a digit is typed. Pasted text
			// that is not a number makes parseDouble throw in Calculation, which then shows the
			// error text.
			if(value.equals("paste")){									//貼り付けボタンの処理内容
				tf.extendSelection(30);										//テキストフィールド上の入力内容を選択状態にする
				tf.paste();													//クリップボードの内容をテキストフィールドにペーストする
				myInput=tf.getText();										//現在担っている文字列をmyInput変数にそのまま移行する
				dFlg=0;														//小数点計算行うフラグを一旦リセット
				myFlg=0;													//数字ボタン(myFlg)の動作フラグを一旦リセット
				if(myCalc=="C"){
					myCalc="+";
					myTotal=0;
				}
			}
			if(value.equals("help")){									//ヘルプボタンの処理内容***
				// 17 selects the blank description, so the canvas starts empty until the pointer
				// moves.
				descriptionNo = 17;											//説明文を空欄に設定
				// Each help request opens a new stage and canvas; cv0 then refers to the newest
				// canvas until MouseHandler switches it to the one under the pointer.
				Stage newstage1 = new Stage();
				Font font = new Font(15.0);									//新しい文字のフォントの指定
				Label[] label=new Label[3];								//Label用の配列の設定ヘルプテキスト格納用 
				label[0] = new Label("電卓を使用する");						//配列に番地を設定し各部に文字列格納
				label[0].setTextFill(Color.BLUE);
				label[0].setFont(font);

				label[1] = new Label("□電卓を使用して加算、減算、乗算、除算のような単純な計算を実行できます。\n□下の電卓ウィンドウ画面内の計算機ボタン上にカーソル移動するとボタンの簡易説明文が表示されます。");
				label[1].setWrapText(true);									//テキストを折り返して表示

				label[2] = new Label("[電卓]ウィンドウ");
				label[2].setPrefSize(250, 20);								//Labelのサイズを指定
				label[2].setAlignment(Pos.TOP_CENTER);

				// The size and the hit areas in MouseHandler follow the help image, which is
				// drawn at 0,0.
				cv0 = new Canvas(250, 382);									//キャンバス(cv0)を生成（幅、高さ）
				MouseHandler mouseHandler = new MouseHandler();
				cv0.addEventHandler(MouseEvent.ANY, mouseHandler);						//マウスイベントの処理を登録
				drawCanvas();

				VBox vb=new VBox();
				ObservableList<Node> o = vb.getChildren();
				o.addAll(label[0]);
				o.addAll(label[1]);
				o.addAll(cv0);
				o.addAll(label[2]);
				vb.setPadding(new Insets(10));								//(指定)マージンを設定する
				vb.setSpacing(15.0);										//(指定)距離を設定する
				newstage1.setScene(new Scene(vb));
				newstage1.setTitle("ヘルプ");
				newstage1.getIcons().add(img);
				newstage1.setWidth(280);									//ウィンドウの設定(横)																
				newstage1.setHeight(590);									//ウィンドウの設定(縦)																		
				newstage1.setResizable(false);		
				newstage1.show();												//新しいステージを呼び出す
			}
			if(value.equals("version")){								//「バージョン情報」ボタンの処理内容
				Font font1 = new Font(35.0);								//新しい文字のフォントの指定
				Label[] label1=new Label[3];								//Label用の配列の設定
				label1[0] = new Label("電卓");									//配列に番地を設定し各部に文字列格納
				label1[0].setFont(font1);
				label1[0].setPrefSize(250, 10);
				label1[0].setAlignment(Pos.TOP_CENTER);
				
				label1[1] = new Label("Version 0.01");						//バージョン番号
				label1[1].setPrefSize(250, 10);
				label1[1].setAlignment(Pos.TOP_CENTER);
				
				label1[2] = new Label("COPYRIGHT(C)2015,Taro Sample");	//著作権情報など
				label1[2].setPrefSize(250, 20);								//Labelのサイズを指定
				label1[2].setAlignment(Pos.TOP_CENTER);
				
				Button button1 = new Button("Close");						//ボタンの設定
				button1.setPrefSize(250, 34);	
				button1.setAlignment(Pos.CENTER);
				
				// A 5-pixel black rule drawn across the 250-wide window between the title and the
				// version text.
				Canvas cv1 = new Canvas(250, 5);
				GraphicsContext gc1 = cv1.getGraphicsContext2D();
				gc1.setLineWidth(5);
				gc1.setStroke(Color.BLACK);
				gc1.strokeLine(0, 0, 250, 0);
				
				VBox vb=new VBox();
				ObservableList<Node> o = vb.getChildren();
				o.addAll(label1[0]);
				o.addAll(cv1);
				o.addAll(label1[1]);
				o.addAll(label1[2]);
				o.addAll(button1);
				
				// Close hides newstage, the same stage every version request reuses.
				button1.setOnAction(new EventHandler<ActionEvent>(){
					public void handle(ActionEvent event){
						newstage.hide();									//Closeボタンの処理内容（画面を閉じる）
					}
				});
				
				Scene sc = new Scene(vb);
				// Each request gives newstage a fresh scene that replaces the previous one.
				newstage.setScene(sc);										//ウィンドウの設定（アイコンや名前など）
				newstage.setTitle("バージョン情報");									//ウィンドウの設定																		
				newstage.getIcons().add(img);								//ウィンドウの設定				
				newstage.setWidth(250);										//ウィンドウの設定(横)																			
				newstage.setHeight(144);									//ウィンドウの設定(縦)																		
				newstage.setResizable(false);		
				newstage.show();												//新しいステージを呼び出す
			}
		}
	}

	/**
	 * Applies the pending operator to myTotal and the entry, then shows the result, and does
	 * nothing while myFlg is 1. Trace for 12 + 3 =: "+" gives 0+12=12, then "=" gives 12+3=15,
	 * after which myCalc is "C".
	 */
	private void Calculation(){													//計算処理

		try{
			if(myFlg==0){														//フラグが0のときだけ演算を実行
				myFlg=1;														//演算済みとしてフラグを1に設定
				dFlg=0;															//小数点計算行うフラグを一旦リセット
				// When myCalc is "C" no branch matches and myTotal is kept, so an operator pressed
				// after "=" continues from the shown result.
				if(myCalc=="/")myTotal/=Double.parseDouble(myInput);
				if(myCalc=="*")myTotal*=Double.parseDouble(myInput);
				if(myCalc=="-")myTotal-=Double.parseDouble(myInput);
				if(myCalc=="+"&&myInput!="")myTotal+=Double.parseDouble(myInput);
				// The entry goes back to "0" so the next digit replaces it through the
				// leading-zero rule in ButtonHandler.
				myInput="0";

				// More than 10 characters switches to the smaller font so the value fits the
				// field.
				if(format.format(myTotal).length()>10){
					tf.setFont(new Font(20.0));
				}else{
					tf.setFont(new Font(30.0));
				}
				tf.setText(format.format(myTotal));	
			}
		}catch(Exception e){
			tf.setText("エラー");
			dFlg=0;															//小数点計算行うフラグを一旦リセット
			myFlg=0;														//数字ボタン(myFlg)の動作フラグを一旦リセット
			myInput="0";
			myTotal=0.0;
		}
	}


	/**
	 * Digits and the point edit myInput and show it; operators call Calculation before storing the
	 * new operator, so each one applies the previous operator; "=" also marks the result finished,
	 * and clear resets everything.
	 */
	private class ButtonHandler implements EventHandler<ActionEvent> {		//数字ボタンクリック時に行う処理内容

		public void handle(ActionEvent e) {
			String value = ((Button) e.getTarget()).getId();
			// Only digit and point keys are limited: with length at most 14 before the append, an
			// entry reaches at most 15 characters, while operators always run.
			if(myInput.length()<=14){											//入力は15桁まで
				for (int idx = 0; idx <= 10; idx++) {							//idx=0～9は数字、idx=10は小数点
					if (value.equals(String.valueOf(idx))) {
						// The initial "0" is replaced by the first digit, but kept before a
						// decimal point and inside "0.". Starting an entry this way, or with the
						// point below, also clears myFlg, so the next operator uses it.
						if((myInput.charAt(0)=='0')&&(idx!=10)&&!(myInput.startsWith("0."))){			//先頭の0を入力した数字で置き換える
							myInput="";
							myFlg=0;
						}							
						// A digit or point after "=" starts a new calculation: the shown result is
						// discarded and the next operator adds the entry to 0.
						if(myCalc=="C"){									//直前に「=」が押された時の処理となる
							myCalc="+";
							myTotal=0;
						}										
						if(idx!=10){												//数字を追加
							myInput+=String.valueOf(idx);
						}else if(dFlg!=1){									
							myInput+=".";
							dFlg=1;
							myFlg=0;
						}
			
						if(myInput.length()>10){	
							tf.setFont(new Font(20.0));
						}else{
							tf.setFont(new Font(30.0));
						}
						tf.setText(myInput);
					}	
				}	
			}	
			// Calculation runs before the operator is replaced, so it uses the previous one; for 8
			// ÷ 2 ×, the "×" key first computes 8/2=4.
			if(value.equals("11")){ 											//割り算キー
				Calculation();
				myCalc="/";
			}
			if(value.equals("12")){ 											//掛け算キー
				Calculation();
				myCalc="*";
			}
			if(value.equals("13")){ 											//引き算キー
				Calculation();
				myCalc="-";
			}
			if(value.equals("14")){ 											//足し算キー
				Calculation();
				myCalc="+";
			}
			if(value.equals("15")){ 											//演算実行キー
				Calculation();
				dFlg=0;															//小数点計算行うフラグを一旦リセット
				myFlg=0;														//数字ボタン(myFlg)の動作フラグを一旦リセット
				// myFlg 0 with myCalc "C" lets a following operator call Calculation without
				// changing the result, while a following digit discards it.
				myInput="0";
				myCalc="C";
			}
			if(value.equals("16")){ 											//クリアキー
				dFlg=0;															//小数点計算行うフラグを一旦リセット
				myFlg=0;														//数字ボタン(myFlg)の動作フラグを一旦リセット
				myInput="0";
				myTotal=0.0;
				myCalc="+";
				tf.setFont(new Font(30.0));
				tf.setText(myInput);	
			}
		//エラー表示後は足し算から再開する
			if(tf.getText().equals("エラー")){
				myCalc="+";
			}
		}
	}
	/**
	 * Repaints the whole help canvas with a white background, the help image at the origin, then
	 * descriptions[descriptionNo] in 40-point text; setting drawnFlg tells MouseHandler that a
	 * region matched. The image is loaded again on each call.
	 */
	private void drawCanvas(){													//ヘルプ画面のキャンバスにボタンの説明文を描画
		GraphicsContext gc = cv0.getGraphicsContext2D();				
		Image img1 = new Image("Calculator_m.png");							//画像ファイルを配置
		gc.setFill(Color.WHITE); 
		gc.fillRect(0, 0, cv0.getWidth(), cv0.getHeight());
		gc.drawImage(img1, 0, 0);
		gc.setFill(Color.BLACK);
		gc.setFont(new Font(40));
		gc.fillText(descriptions[descriptionNo],12,97);							//配列［descriptionNo］番目の説明文を記述
		drawnFlg=1;	
	}

	/**
	 * Called only for the column under the pointer. Four rows start at y 112, 166, 220 and 274,
	 * and the loop stops when top reaches 328; descriptionNo keeps growing past the matching row,
	 * but that row has already been drawn.
	 */
	public void rangeCheck(){												//マウスのY座標からボタンの行を判定するメソッド
		int top=112;											
		while(top<=280){														//topが280を超えない間処理を繰り返す
			if((my>=top)&&(my<top+54)){											//行の高さは54
				drawCanvas();
			}
			top+=54;

			// Counts rows passed so that drawCanvas reads the right entry. For a pointer at x 80,
			// y 230: column 0 adds 4, then rows at top 112 and 166 add 2, and descriptionNo is 6
			// when the row at top 220 draws descriptions[6] "数字の2キー".
			descriptionNo+=1;
		}
	}

	/**
	 * Only MOUSE_MOVED is handled; each move recomputes descriptionNo from zero and redraws.
	 */
	private class MouseHandler implements EventHandler<MouseEvent> {			//マウスポインタを置いた位置の番地を代入[drawnFlg][descriptionNo]

		public void handle(MouseEvent e) {										
			if (e.getEventType() == MouseEvent.MOUSE_MOVED) {					//e.MOUSE_MOVEDのポインタ位置を×[mx]、y[my]に位置を代入
				// drawCanvas draws on the field cv0, which a newer help window may have replaced,
				// so it is pointed at this event's canvas first.
				cv0 = (Canvas) e.getSource();									//ポインタのあるヘルプ画面のキャンバスに描画する
				mx = e.getX();
				my = e.getY();
				drawnFlg=0;
				descriptionNo=0;		
				int left=9;
				// Four columns start at x 9, 68, 127 and 186, each 56 wide. Every column the
				// pointer is not in adds 4 to descriptionNo, so it becomes column*4 plus the row
				// found by rangeCheck.
				while(left<=186){													//186を超えないまで繰り返す
					// Columns are 3 apart, so x 66 or 67 matches no column, and the description is
					// left blank.
					if((mx>=left)&&(mx<=left+56)){
						rangeCheck();											//9,68,127,186、目的番地のチェック
					}else{descriptionNo+=4;										//上記番地を超えないときにdescriptionNoに4を足す
					}
					left+=59;
				}
				// The clear key spans the width under the grid, so it is tested apart from the
				// column loop and sets descriptionNo to its own entry.
				if((mx>=9)&&(mx<=242)&&(my>=335)&&(my<=374)){		
					descriptionNo=16;											//クリアキーの説明文
					drawCanvas();
				}
				// drawnFlg stays 0 when no key region drew, so the description is blanked.
				if(drawnFlg==0){
					descriptionNo=17;											//説明文なし（空欄）
					drawCanvas();
				}
			}
		}
	}

	/**
	 * launch constructs Calculator and calls start on the JavaFX application thread.
	 */
	public static void main(String[] args) {
		launch(args);
	}
}
