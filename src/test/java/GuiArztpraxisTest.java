/*
 * Tests the practice window by reaching its private Swing fields through reflection, setting form
 * inputs directly, pressing buttons with doClick, and checking the texts shown and the practice's
 * state. setUp builds a new window for each test, and tearDown disposes every frame, which also
 * closes the one main opens. The helpers build on feld: klick presses a button, text reads a
 * field, formular snapshots the form, and anmelden does a whole registration.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.lang.reflect.Field;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Prüft die Aufgaben der Praxis über das Fenster, so wie main es baut.
 */
public class GuiArztpraxisTest
{
	private GuiArztpraxis gui;

	@Before
	public void setUp()
	{
		gui = new GuiArztpraxis("GuiArztpraxis");
	}

	@After
	public void tearDown()
	{
		// This covers every frame, not only gui, because startOeffnetFenster opens a second window
		// through main that no field holds.
		for(Frame f : Frame.getFrames())
		{
			f.dispose();
		}
	}

	// liest ein privates Feld des Fensters
	private <T> T feld(Object o, String name) throws Exception
	{
		// getDeclaredField finds only fields declared on the runtime class itself, and a wrong
		// name throws NoSuchFieldException, which fails the test.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		// The cast is unchecked, so a wrong type argument shows up as a ClassCastException where
		// the caller uses the result.
		return (T) f.get(o);
	}

	private void klick(String button) throws Exception
	{
		this.<AbstractButton>feld(gui, button).doClick();
	}

	private String text(String textfeld) throws Exception
	{
		return this.<JTextField>feld(gui, textfeld).getText();
	}

	private String formular() throws Exception
	{
		// Gives something like "X AOK false|", and the trailing bar keeps entries apart when the
		// test joins several of them.
		return text("tfNachname") + " " + text("tfKasse") + " "
				+ this.<AbstractButton>feld(gui, "cbWeiblich").isSelected() + "|";
	}

	private void anmelden(String name, String kasse, boolean weiblich, boolean blut) throws Exception
	{
		// The form is opened first because the click may prefill a proposal, and the four setters
		// below then overwrite every input so the registration uses exactly the arguments.
		klick("btNeueAnmeldung");
		this.<JTextField>feld(gui, "tfNachname").setText(name);
		this.<JTextField>feld(gui, "tfKasse").setText(kasse);
		this.<AbstractButton>feld(gui, "cbWeiblich").setSelected(weiblich);
		this.<AbstractButton>feld(gui, "cbBlutentnahme").setSelected(blut);
		klick("btAnmelden");
	}

	@Test
	public void startOeffnetFenster() throws Exception
	{
		gui.dispose();
		// The disposed gui no longer shows, so the loop below picks the window main built, and if
		// several show, the last one wins.
		GuiArztpraxis.main(new String[0]);
		GuiArztpraxis gestartet = null;
		for(Frame f : Frame.getFrames())
		{
			if(f instanceof GuiArztpraxis && f.isShowing()) gestartet = (GuiArztpraxis) f;
		}
		assertEquals("Arztpraxis Internist Dr. Hollmann (v4)", this.<JLabel>feld(gestartet, "lbTitel").getText());
	}

	@Test
	public void neueAnmeldungSchlaegtJedenPatientenEinmalVor() throws Exception
	{
		// Proposals come in random order here, so the test collects them in a sorted TreeSet
		// instead of comparing a sequence.
		this.<AbstractButton>feld(gui, "cbZufall").setSelected(true);
		String erwartet = "Ehrling AOK false|Hassknecht BEK false|Hausten TKK true|Knossalla AOK false|"
				+ "Welke DeBeKa false|van Ryssen BEK false|";
		TreeSet<String> vorgeschlagen = new TreeSet<String>();
		for(int i = 0; i < 6; i++)
		{
			klick("btNeueAnmeldung");
			vorgeschlagen.add(formular());
		}
		assertTrue(this.<JComponent>feld(gui, "pnAnmeldung").isVisible());
		// Six clicks giving six distinct sorted entries means each patient was proposed exactly
		// once.
		assertEquals(erwartet, String.join("", vorgeschlagen));

		// alle sind vorgeschlagen: das Formular bleibt, wie es war
		String letzter = formular();
		// A seventh click with nobody left must leave all three form values unchanged.
		klick("btNeueAnmeldung");
		assertEquals(letzter, formular());
	}

	@Test
	public void anmeldenReihtInBeideWarteschlangenEin() throws Exception
	{
		anmelden("Welke", "DeBeKa", false, false);
		anmelden("Hausten", "TKK", true, true);
		assertFalse(this.<JComponent>feld(gui, "pnAnmeldung").isVisible());
		// The patient registered without blood draw enters only the treatment queue, and the
		// salutation follows the cbWeiblich choice.
		assertEquals("Herr Welke", text("tfNaechsterBehandlung"));
		assertEquals("Frau Hausten", text("tfNaechsterEntnahme"));
	}

	@Test
	public void abbruchVerstecktFormularOhneAnmeldung() throws Exception
	{
		klick("btNeueAnmeldung");
		assertTrue(this.<JComponent>feld(gui, "pnAnmeldung").isVisible());
		klick("btAbbruch");
		assertFalse(this.<JComponent>feld(gui, "pnAnmeldung").isVisible());
		assertFalse(this.<Arztpraxis>feld(gui, "meinePraxis").istNochJemandDa());
	}

	@Test
	public void aufrufSprechzimmerInReihenfolge() throws Exception
	{
		anmelden("Welke", "DeBeKa", false, false);
		anmelden("Hausten", "TKK", true, false);
		klick("btAufrufBehandelt");
		assertEquals("Welke (DeBeKa)", text("tfBehandlung"));
		assertEquals("Frau Hausten", text("tfNaechsterBehandlung"));
		klick("btAufrufBehandelt");
		assertEquals("Hausten (TKK)", text("tfBehandlung"));
		assertEquals("[keiner]", text("tfNaechsterBehandlung"));
		klick("btAufrufBehandelt");
		// Calling from an empty queue clears the room display to "[keiner]" instead of throwing.
		assertEquals("[keiner]", text("tfBehandlung"));

		// nach dem leeren Wartezimmer wird wieder eingereiht
		anmelden("Ehrling", "AOK", false, false);
		klick("btAufrufBehandelt");
		assertEquals("Ehrling (AOK)", text("tfBehandlung"));
	}

	@Test
	public void aufrufBlutentnahmeInReihenfolge() throws Exception
	{
		anmelden("Hausten", "TKK", true, true);
		anmelden("Welke", "DeBeKa", false, false);
		anmelden("Knossalla", "AOK", false, true);
		klick("btAufrufEntnahme");
		assertEquals("Hausten (TKK)", text("tfEntnahme"));
		assertEquals("Herr Knossalla", text("tfNaechsterEntnahme"));
		klick("btAufrufEntnahme");
		assertEquals("Knossalla (AOK)", text("tfEntnahme"));
		assertEquals("[keiner]", text("tfNaechsterEntnahme"));
		// A blood-draw call leaves the patient waiting in the treatment queue, so the two queues
		// are independent.
		assertEquals("Frau Hausten", text("tfNaechsterBehandlung"));
	}

	@Test
	public void feierabendErstWennNiemandMehrDaIst() throws Exception
	{
		Arztpraxis praxis = feld(gui, "meinePraxis");
		anmelden("Hausten", "TKK", true, true);
		assertTrue(praxis.istNochJemandDa());
		klick("btAufrufBehandelt");
		klick("btAufrufEntnahme");
		// The patient still counts as present while shown in a room; each room is emptied only by
		// a further call on its empty queue.
		assertTrue(praxis.istNochJemandDa());
		klick("btAufrufBehandelt");
		assertTrue(praxis.istNochJemandDa());
		klick("btAufrufEntnahme");
		assertFalse(praxis.istNochJemandDa());
	}
}
