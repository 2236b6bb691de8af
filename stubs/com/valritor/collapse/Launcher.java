// Stands in for the phone's launcher: a 480x800 window that shows the game and runs the host loop.
package com.valritor.collapse;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class Launcher{
	static long last;
	public static void main(String[] args){
		SwingUtilities.invokeLater(Launcher::open);
	}
	static void open(){
		gxtkApp.start();
		JPanel panel=new JPanel(){
			protected void paintComponent(Graphics g){
				g.drawImage(gxtkApp.graphics.canvas,0,0,null);
			}
		};
		panel.setPreferredSize(new Dimension(480,800));
		MouseAdapter mouse=new MouseAdapter(){
			public void mousePressed(MouseEvent e){
				gxtkApp.input.TouchEvent(e.getX(),e.getY(),1);
			}
			public void mouseReleased(MouseEvent e){
				gxtkApp.input.TouchEvent(e.getX(),e.getY(),0);
			}
			public void mouseDragged(MouseEvent e){
				gxtkApp.input.TouchEvent(e.getX(),e.getY(),-1);
			}
		};
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
		JFrame frame=new JFrame("Collapse");
		panel.setFocusable(true);
		panel.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
					gxtkApp.input.KeyEvent(27,true);
				}
			}
			public void keyReleased(KeyEvent e){
				if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
					gxtkApp.input.KeyEvent(27,false);
				}
			}
		});
		frame.addWindowListener(new WindowAdapter(){
			public void windowIconified(WindowEvent e){
				gxtkApp.suspend(true);
			}
			public void windowDeiconified(WindowEvent e){
				gxtkApp.suspend(false);
			}
			public void windowClosing(WindowEvent e){
				gxtkApp.RequestExit();
			}
		});
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.setResizable(false);
		frame.add(panel);
		frame.pack();
		frame.setVisible(true);
		panel.requestFocusInWindow();
		last=System.currentTimeMillis();
		Timer timer=new Timer(16,null);
		timer.addActionListener(e->{
			long now=System.currentTimeMillis();
			gxtkApp.step((int)(now-last));
			last=now;
			if(gxtkApp.exitRequested){
				System.exit(0);
			}
			int rate=gxtkApp.game.updateRate;
			timer.setDelay(rate>0 ? 1000/rate : 16);
			panel.repaint();
		});
		timer.start();
	}
}
