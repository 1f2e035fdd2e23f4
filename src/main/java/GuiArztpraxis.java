/*
 * Shows a fixed-layout Swing window that drives one Arztpraxis. Registrations go into its
 * waiting-room queue and, when ticked, also into its blood-draw queue, and the two call buttons
 * take patients off those queues. Each handler reads or changes the practice and then rewrites the
 * text fields from what the practice reports, so the fields show queue heads and current patients
 * only as of the last button press. The registration panel starts hidden and is opened by "Neue
 * Anmeldung"; with "Auswahl" ticked it is prefilled from the practice's sample patients. Quitting
 * through "Feierabend" is refused while anyone is still waiting or being served.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class GuiArztpraxis extends JFrame
{
	/**
	 * Created once in the constructor and shared by all handlers, so the queue state lives as long
	 * as the window.
	 */
	private Arztpraxis meinePraxis;
	
	/**
	 * Hidden until a new registration starts, and hidden again by Anmelden and Abbruch.
	 */
	private JPanel pnAnmeldung = new JPanel(null, true);
	private JTextField tfNachname = new JTextField();
	private JLabel lbNachname = new JLabel();
	private JLabel lbKasse = new JLabel();
	private JTextField tfKasse = new JTextField();
	private JButton btAnmelden = new JButton();
	private JButton btAbbruch = new JButton();
	private JCheckBox cbWeiblich = new JCheckBox();
	private JCheckBox cbBlutentnahme = new JCheckBox();
	private JLabel lbTitel = new JLabel();
	private JPanel pnBehandlung = new JPanel(null, true);
	private JLabel lbBehandlung = new JLabel();
	private JTextField tfBehandlung = new JTextField();
	private JButton btAufrufBehandelt = new JButton();
	private JLabel lbEntnahme = new JLabel();
	private JTextField tfEntnahme = new JTextField();
	private JButton btAufrufEntnahme = new JButton();
	private JTextField tfNaechsterBehandlung = new JTextField();
	private JTextField tfNaechsterEntnahme = new JTextField();
	private JLabel lbNaechster = new JLabel();
	private JLabel lbAktueller = new JLabel();
	private JCheckBox cbZufall = new JCheckBox();
	private JButton btNeueAnmeldung = new JButton();
	private JButton btEnde = new JButton();
	
	public GuiArztpraxis(String title)
	{
		super(title);
		// Closing the window only disposes it, and so skips the istNochJemandDa check that guards
		// System.exit in btEnde_ActionPerformed.
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setSize(512, 349);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame: on a 1920x1080 screen it lands at ((1920-512)/2, (1080-349)/2) =
		// (704, 365).
		this.setLocation((screen.width - getSize().width) / 2,
		  (screen.height - getSize().height) / 2);
		setResizable(false);

		Container cp = this.getContentPane();
		// With no layout manager, every component below is placed only by setBounds, in the
		// coordinates of the container it is added to.
		cp.setLayout(null);

		meinePraxis = new Arztpraxis();
		
		pnAnmeldung.setBounds(8, 192, 481, 113);
		pnAnmeldung.setOpaque(false);
		pnAnmeldung.setBorder(BorderFactory.createTitledBorder("Anmeldung"));
		pnAnmeldung.setVisible(false);
		cp.add(pnAnmeldung);

		lbTitel.setBounds(8, 8, 475, 25);
		lbTitel.setText("Arztpraxis Internist Dr. Hollmann (v4)");
		lbTitel.setHorizontalAlignment(SwingConstants.CENTER);
		lbTitel.setFont(new Font("Dialog", Font.BOLD, 16));
		cp.add(lbTitel);

		tfNachname.setBounds(96, 16, 140, 25);
		pnAnmeldung.add(tfNachname);

		lbNachname.setBounds(8, 16, 85, 25);
		lbNachname.setText("Nachname");
		lbNachname.setHorizontalTextPosition(SwingConstants.RIGHT);
		lbNachname.setHorizontalAlignment(SwingConstants.RIGHT);
		pnAnmeldung.add(lbNachname);

		lbKasse.setBounds(8, 48, 85, 25);
		lbKasse.setText("Kasse");
		lbKasse.setHorizontalTextPosition(SwingConstants.RIGHT);
		lbKasse.setHorizontalAlignment(SwingConstants.RIGHT);
		pnAnmeldung.add(lbKasse);

		tfKasse.setBounds(96, 48, 140, 25);
		pnAnmeldung.add(tfKasse);

		btAnmelden.setBounds(392, 48, 73, 25);
		btAnmelden.setText("Anmelden");
		btAnmelden.setMargin(new Insets(2, 2, 2, 2));
		btAnmelden.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) { 
					btAnmelden_ActionPerformed(e); 
				} 
			} 
		);
		pnAnmeldung.add(btAnmelden);

		btAbbruch.setBounds(320, 48, 65, 25);
		btAbbruch.setText("Abbruch");
		btAbbruch.setMargin(new Insets(2, 2, 2, 2));
		btAbbruch.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) { 
					btAbbruch_ActionPerformed(e); 
				} 
			} 
		);
		pnAnmeldung.add(btAbbruch);

		cbWeiblich.setBounds(96, 80, 137, 25);
		cbWeiblich.setText("weiblich");
		cbWeiblich.setOpaque(false);
		pnAnmeldung.add(cbWeiblich);

		pnBehandlung.setBounds(8, 72, 481, 113);
		pnBehandlung.setOpaque(false);
		pnBehandlung.setBorder(BorderFactory.createTitledBorder("Bearbeitung"));
		cp.add(pnBehandlung);

		lbBehandlung.setBounds(8, 40, 85, 25);
		lbBehandlung.setText("Sprechzimmer");
		lbBehandlung.setHorizontalAlignment(SwingConstants.RIGHT);
		pnBehandlung.add(lbBehandlung);

		tfBehandlung.setBounds(320, 40, 150, 25);
		pnBehandlung.add(tfBehandlung);

		btAufrufBehandelt.setBounds(250, 40, 65, 25);
		btAufrufBehandelt.setText("Aufruf >");
		btAufrufBehandelt.setMargin(new Insets(2, 2, 2, 2));
		btAufrufBehandelt.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) { 
					btAufrufBehandelt_ActionPerformed(e); 
				} 
			} 
		);
		pnBehandlung.add(btAufrufBehandelt);

		lbEntnahme.setBounds(8, 72, 85, 25);
		lbEntnahme.setText("Blutentnahme");
		lbEntnahme.setHorizontalAlignment(SwingConstants.RIGHT);
		pnBehandlung.add(lbEntnahme);

		tfEntnahme.setBounds(320, 72, 150, 25);
		pnBehandlung.add(tfEntnahme);

		btAufrufEntnahme.setBounds(250, 72, 65, 25);
		btAufrufEntnahme.setText("Aufruf >");
		btAufrufEntnahme.setMargin(new Insets(2, 2, 2, 2));
		btAufrufEntnahme.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) { 
					btAufrufEntnahme_ActionPerformed(e); 
				} 
			} 
		);
		pnBehandlung.add(btAufrufEntnahme);

		tfNaechsterBehandlung.setBounds(96, 40, 150, 25);
		pnBehandlung.add(tfNaechsterBehandlung);

		tfNaechsterEntnahme.setBounds(96, 72, 150, 25);
		pnBehandlung.add(tfNaechsterEntnahme);

		lbNaechster.setBounds(96, 16, 154, 20);
		lbNaechster.setText("Nächster im Wartezimmer");
		pnBehandlung.add(lbNaechster);

		lbAktueller.setBounds(320, 16, 154, 20);
		lbAktueller.setText("Aktuell behandelt");
		pnBehandlung.add(lbAktueller);

		// Added to the registration panel, so its (320, 16) position is relative to pnAnmeldung
		// and does not collide with lbAktueller, which sits at the same coordinates inside
		// pnBehandlung.
		cbBlutentnahme.setBounds(320, 16, 137, 25);
		cbBlutentnahme.setText("mit Blutentnahme");
		cbBlutentnahme.setOpaque(false);
		pnAnmeldung.add(cbBlutentnahme);

		cbZufall.setBounds(16, 40, 81, 25);
		cbZufall.setText("Auswahl");
		cbZufall.setOpaque(false);
		cp.add(cbZufall);

		btNeueAnmeldung.setBounds(104, 40, 145, 25);
		btNeueAnmeldung.setText("Neue Anmeldung");
		btNeueAnmeldung.setMargin(new Insets(2, 2, 2, 2));
		btNeueAnmeldung.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) { 
					btNeueAnmeldung_ActionPerformed(e); 
				} 
			} 
		);
		cp.add(btNeueAnmeldung);

		btEnde.setBounds(328, 40, 153, 25);
		btEnde.setText("Feierabend");
		btEnde.setMargin(new Insets(2, 2, 2, 2));
		btEnde.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) { 
					btEnde_ActionPerformed(e); 
				} 
			} 
		);
		cp.add(btEnde);



		this.setVisible(true);
	}

	// Bearbeitung: Patient wird ins Wartezimmer eingereiht
	public void btAnmelden_ActionPerformed(ActionEvent event)
	{
		String name = tfNachname.getText();
		String kasse = tfKasse.getText();
		boolean weiblich = cbWeiblich.isSelected();
		Patient p = new Patient(name, kasse, weiblich);
		// When blood is also to be drawn, the same Patient object goes into both queues.
		// Queue.enqueue skips only null, and p is always a new object, so every press registers a
		// patient, even with empty name fields.
		meinePraxis.addMeinWartezimmer(p);
		if(cbBlutentnahme.isSelected())
		{
			meinePraxis.addMeineBlutentnahme(p);
		}
		
			
		// Text fields and checkboxes are not reset, so the panel shows these values again the next
		// time it opens, unless Auswahl overwrites them.
		pnAnmeldung.setVisible(false);
		
		Patient patientReihe = meinePraxis.getNaechstBehandlung();
		Patient patientEntnahme = meinePraxis.getNaechstEntnahme();
		
		// getAnredeName turns a null queue head into "[keiner]", so an empty queue shows that text
		// instead of a name.
		tfNaechsterBehandlung.setText(meinePraxis.getAnredeName(patientReihe));
		tfNaechsterEntnahme.setText(meinePraxis.getAnredeName(patientEntnahme));
	}

	// Abbruch der Bearbeitung
	public void btAbbruch_ActionPerformed(ActionEvent event)
	{
		pnAnmeldung.setVisible(false);
		pnBehandlung.setVisible(true);
	}

	// Behandlung im Sprechzimmer
	public void btAufrufBehandelt_ActionPerformed(ActionEvent event)
	{
		// getNunBehandlung also stores its result as the practice's current patient. On an empty
		// queue that result is null, so one more press after the last patient clears the slot that
		// istNochJemandDa checks. Example: with one patient registered, the first press shows him
		// and "[keiner]" as next; Feierabend is still refused until a second press empties the
		// slot.
		Patient patientInBehandlung = meinePraxis.getNunBehandlung();
		Patient patientReihe = meinePraxis.getNaechstBehandlung();
		
		tfBehandlung.setText(meinePraxis.getNameKasse(patientInBehandlung));
		tfNaechsterBehandlung.setText(meinePraxis.getAnredeName(patientReihe));
	}
	
	// Blutentnahme in einem gesonderten Raum
	public void btAufrufEntnahme_ActionPerformed(ActionEvent event)
	{
		// Works like the consultation call, but on the blood-draw queue and its own
		// current-patient slot, so the two rooms are called independently.
		Patient patientInBlutentnahme = meinePraxis.getNunEntnahme();
		Patient patientEntnahme = meinePraxis.getNaechstEntnahme();
		
		tfEntnahme.setText(meinePraxis.getNameKasse(patientInBlutentnahme));
		tfNaechsterEntnahme.setText(meinePraxis.getAnredeName(patientEntnahme));
	}
	
	// neue Anmeldung
	public void btNeueAnmeldung_ActionPerformed(ActionEvent event)
	{
		pnAnmeldung.setVisible(true);
		
		// Only name, insurer and sex are prefilled; the blood-draw box keeps its previous state.
		if(cbZufall.isSelected())
		{
			// getZufallPatient flags each patient it returns, so none is suggested twice.
			Patient p = meinePraxis.getZufallPatient();
			// The result is null once all six sample patients have been handed out, and the fields
			// then keep whatever they already held.
			if(p != null)
			{
				tfNachname.setText(p.getMeinName());
				tfKasse.setText(p.getMeineKasse());
				cbWeiblich.setSelected(p.getWeiblich());
			}
        }
	}
	
	// feierabend
	public void btEnde_ActionPerformed(ActionEvent event)
	{
		// True while either current-patient slot is set or either queue is non-empty.
		if(meinePraxis.istNochJemandDa())
		{
			JOptionPane.showMessageDialog(null, "Es sind noch Patienten da!");
		}
		else
		{
		  System.exit(0);
	    } 
	}
	
	public static void main(String[] args)
	{
		// The constructor already makes the frame visible, so the instance need not be kept.
		new GuiArztpraxis("GuiArztpraxis");
	}
}
