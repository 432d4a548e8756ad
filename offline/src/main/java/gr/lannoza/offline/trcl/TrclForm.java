/*
 * Builds a form by loading its title, pages, schema, style sheet, display names, evaluator and
 * default data from the form's resources, then wires a model, calculator and validator around one
 * shared evaluator. Once realtime calculation is on, the form is registered as a listener on its
 * own model, so every value change runs calculate() and then validate(). Bulk operations such as
 * deserializing or clearing turn realtime calculation off first and restore it afterwards, so
 * merged or default values do not each trigger a recalculation. The model's changed flag is reset
 * after such loads, so only later edits count as changes.
 */
package gr.lannoza.offline.trcl;

import gr.lannoza.calc.runtime.Element;
import gr.lannoza.calc.runtime.ElementPath;
import gr.lannoza.calc.runtime.Functions;
import gr.lannoza.calc.runtime.TrclEvaluator;
import gr.lannoza.offline.ErrorManager;
import gr.lannoza.offline.FormAdapter;
import gr.lannoza.offline.TaxFormResources;
import gr.lannoza.offline.forms.ElementIdentifier;
import gr.lannoza.offline.forms.FormCalculator;
import gr.lannoza.offline.forms.FormErrorHandler;
import gr.lannoza.offline.forms.FormModelEvent;
import gr.lannoza.offline.forms.FormModelListener;
import gr.lannoza.offline.forms.FormReader;
import gr.lannoza.offline.forms.FormValidator;
import gr.lannoza.offline.forms.FormViewEvent;
import gr.lannoza.offline.forms.FormViewListener;
import gr.lannoza.offline.forms.FormWriter;
import gr.lannoza.offline.forms.Page;
import gr.lannoza.offline.views.TaxFormViewEventor;
import gr.lannoza.offline.views.TaxFormViewFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import javax.swing.text.html.parser.ParserDelegator;

/**
 * A {@link TrclForm} represents a local reference of form design information
 * and supplies the user with services specific to this form. A
 * {@link TrclForm} uses an underlying {@link TrclFormModel} to store form data.
 * 
 * @see TrclFormModel
 */
public final class TrclForm extends FormAdapter implements FormValidator,
		FormCalculator, FormModelListener {

	/**
	 * Reads a deserialized form from a stream.
	 * 
	 * @param in
	 *            the stream.
	 * @param eh
	 *            the form error handler.
	 * @return an instance of TrclForm.
	 * @throws java.io.IOException
	 *             if an error occurs while reading the stream.
	 */
	public static TrclForm deserializeForm(InputStream in, FormErrorHandler eh)
			throws IOException {
		try {
			// Reads the serialized form name and data, creates a fresh form for that name, which
			// already holds its default data, and then overlays the stored values onto it.
			TrclSerializable ts = TrclDeserializer.deserialize(in);
			String fn = ts.formName();
			Element fe = ts.formElement();
			TrclForm tf = instantiateForm(fn, eh);
			// Realtime calculation is switched off during the merge; otherwise every merged value
			// would fire a model event and run calculate() and validate() once per element.
			boolean rt = tf.isRealtimeCalculating();
			if (rt)
				tf.setRealtimeCalculation(false);
			TrclFormModel.mergeForm(tf.model, fe);
			// Merged values are not user edits, so the changed flag is cleared before the form is
			// handed back.
			tf.model.reset();
			if (rt)
				tf.setRealtimeCalculation(true);
			return tf;
		} catch (ClassNotFoundException x) {
			// A missing class during deserialization goes to the error handler as fatal, and the
			// caller gets null rather than an exception.
			eh.fatal(x);
			return null;
		}
	}

	/**
	 * Creates a new instance of a form.
	 */
	public static TrclForm instantiateForm(String formId, FormErrorHandler eh) {
		TrclForm tf = new TrclForm(formId, eh);
		return tf;
	}

	private boolean rtCalc = false;

	private final TrclFormModel model;

	private final TrclEvaluator evaluator;

	private final TrclCalculator calculator;

	private final TrclValidator validator;

	private final TaxFormViewEventor eventor;

	private final Map<String, String> niceNames;

	/**
	 * Constructs a new form.
	 * 
	 * @param id
	 *            the form identifier.
	 * @param handler
	 *            the form error handler.
	 */
	private TrclForm(String id, FormErrorHandler handler) {
		// Resource-driven fields are loaded first because the evaluator and model depend on them.
		// The evaluator must exist before the model, and the validator before the functions, which
		// take it as an argument.
		super(id, handler);
		title = res.getString(id + ".title");
		pageCnt = loadPageCount();
		pages = loadPages(pageCnt);
		schema = loadSchema();
		css = loadStyleSheet();
		niceNames = loadNiceNames();
		evaluator = loadEvaluator();
		model = new TrclFormModel(evaluator);
		TaxFormViewEventor e = new TaxFormViewEventor(this);
		calculator = new TrclCalculator(evaluator, handler);
		validator = new TrclValidator(this, model, evaluator, handler);
		Functions funcs = loadFunctions(e, model, new ViewListener(), validator);
		// Functions are attached only after the model, eventor and validator exist, because they
		// are built from those objects.
		evaluator.setFunctions(funcs);
		// The model's error handler is set before clear() and the default load, because the model
		// reports element changes through it.
		model.setErrorHandler(getErrorHandler());
		model.clear();
		loadDefaultData();
		// Defaults are loaded and the changed flag reset before realtime calculation starts, so
		// the new form reports itself as unchanged.
		model.reset();
		setRealtimeCalculation(true);
		eventor = e;
	}

	/**
	 * Forwards view property changes to the eventor field, which is read at the time of each call.
	 */
	private class ViewListener implements FormViewListener {

		@Override
		public void elementPropertyChanged(FormViewEvent evt) {
			eventor.elementPropertyChanged(evt);

		}
	}

	private final String title;

	private final URL schema;

	private final List<Page> pages;

	private final StyleSheet css;

	private final int pageCnt;

	private URL loadSchema() {
		String s = res.getString(id + ".schema");
		// A blank schema entry yields no schema URL. Any other value is resolved as a resource URL
		// under the same key.
		if ("".equals(s.trim()))
			return null;
		return resolveResourceURL(id + ".schema");
	}

	/**
	 * @return the version declared for this form.
	 */
	@Override
	public String getVersion() {
		return evaluator.formVersion();
	}

	/**
	 * Causes this form to load its default values.
	 */
	@Override
	public void loadDefaultData() {
		InputStream in = null;
		try {
			// The defaults key names a resource path. Its contents are read into the model through
			// the XML reader.
			String path = res.getString(id + ".defaults");
			in = res.getResourceAsStream(path);
			FormReader r = getXmlReader();
			try {
				r.readForm(in);
			} catch (IOException e) {
				// A read failure is reported as an error but does not stop construction or
				// clearing.
				getErrorHandler().error(e);
			}
		} catch (MissingResourceException e) {
			// No default data; only a warning.
			getErrorHandler().warn(e);
		} finally {
			try {
				// Failures while closing the stream are ignored.
				in.close();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void clear() {
		// Restores the defaults, then runs one calculation and one validation with realtime off,
		// so loading does not trigger a pass per value. The previous realtime state is then
		// restored.
		boolean rt = isRealtimeCalculating();
		if (rt) setRealtimeCalculation(false);
		model.clear();
		loadDefaultData();
		model.reset();
		calculate();
		validate();
		if (rt) setRealtimeCalculation(true);
	}

	@Override
	public FormCalculator getCalculator() {
		return this;
	}

	@Override
	public final void calculate() {
		long t0 = System.nanoTime();
		calculator.calculate();
		// Elapsed time is traced in microseconds, since nanoTime differences are divided by 1000.
		getErrorHandler().trace("CAL: " + (System.nanoTime() - t0) / 1000);
	}

	@Override
	public FormWriter getSerializer() {
		return new TrclSerializer(this);
	}

	@Override
	public Iterable<Page> pages() {
		return pages;
	}

	@Override
	public int pageCount() {
		return pageCnt;
	}

	private TaxFormViewFactory fac = null;

	@Override
	public TaxFormViewFactory getViewFactory() {
		// The view factory is created on first request and the same instance is returned
		// afterwards.
		if (fac == null)
			fac = new TaxFormViewFactory(this, eventor);
		return fac;
	}

	@Override
	public FormValidator getValidator() {
		return this;
	}

	@Override
	public FormValidator getXmlValidator() {
		return new TrclDOMValidator(this, model, evaluator, getErrorHandler());
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public StyleSheet getStyleSheet() {
		return css;
	}

	@Override
	public TrclFormModel getModel() {
		return model;
	}

	@Override
	public String getName() {
		return id;
	}

	@Override
	public final boolean isRealtimeCalculating() {
		return rtCalc;
	}

	private final StringBuilder niceBuilder = new StringBuilder();

	private final Map<ElementIdentifier, String> niceCache = new HashMap<ElementIdentifier, String>();

	@Override
	public String getNiceName(ElementIdentifier eid) {
		// Results are cached per identifier and never evicted, so each element's display name is
		// computed only once.
		String x = niceCache.get(eid);
		if (x != null)
			return x;
		// A display name registered for the full element name is used as is, wrapped in square
		// brackets.
		x = niceNames.get(eid.name());
		if (x != null) {
			niceBuilder.setLength(0);
			x = niceBuilder.append('[').append(x).append(']').toString();
			niceCache.put(eid, x);
			return x;
		}
		niceBuilder.setLength(0);
		niceBuilder.append('[');
		// Otherwise the name is assembled step by step along the path. Array indexes are collected
		// as 1-based numbers and appended in parentheses at the end.
		ElementPath ep = ElementPath.parse(eid.name());
		int[] stack = new int[10];
		int stackp = 0;
		boolean subfield = false;
		for (ElementPath p : ep) {
			String n = p.id().toLowerCase();
			String nice = niceNames.get(n);
			nice = nice != null ? nice : n;
			// Steps after the first are joined with " - ". The check uses the looked-up name, so a
			// step whose mapped name is empty gets no separator.
			if (subfield && !"".equals(nice))
				niceBuilder.append(" - ");
			// A step whose lowercase id starts with 'f' is shown as its id without that letter.
			// For steps sec, f101 at index 2 and f3 at index 0, with no mapped names, the result
			// is [sec - 101 - 3 (3/1)].
			if (nice != null && n.startsWith("f")) {
				nice = n.substring(1);
			}
			niceBuilder.append(nice);
			if (p.isArray())
				stack[stackp++] = p.index() + 1;
			subfield = true;
		}
		if (stackp > 0) {
			niceBuilder.append(" (");
			subfield = false;
			for (int j = 0; j < stackp; j++) {
				if (subfield)
					niceBuilder.append('/');
				niceBuilder.append(stack[j]);
				subfield = true;
			}
			niceBuilder.append(")");
		}
		niceBuilder.append(']');
		x = niceBuilder.toString();
		niceCache.put(eid, x);
		return x;
	}

	@Override
	public final void setRealtimeCalculation(boolean realtime) {
		// Realtime mode adds this form as a model listener and non-realtime mode removes it.
		// Because the model ignores duplicate listeners, enabling twice registers only once.
		calculator.setRealtimeCalculation(realtime);
		rtCalc = realtime;
		if (realtime)
			model.addFormModelListener(this);
		else
			model.removeFormModelListener(this);
	}

	@Override
	public final boolean validate() {
		// Global errors are cleared before each pass, so only problems from this validation
		// remain. The success message is logged only when the validator returns true.
		ErrorManager.clearErrors();
		FormErrorHandler eh = getErrorHandler();
		String msg = TaxFormResources.GLOBALS
				.getString("app.log.valid.starting");
		eh.info(this, msg, getTitle());
		boolean sts = false;
		long t0 = System.nanoTime();
		sts = validator.validate();
		eh.trace("VAL: " + (System.nanoTime() - t0) / 1000);
		if (sts) {
			msg = TaxFormResources.GLOBALS.getString("app.log.valid.sucess");
			eh.info(this, msg, getTitle());
		}
		return sts;
	}

	@Override
	public HTMLEditorKit.Parser getParser() {
		// "Typical Delegation" Pattern is not that much typical here..
		return new ParserDelegator() {
			@Override
			public void parse(Reader r, HTMLEditorKit.ParserCallback cb,
					boolean ignoreCharSet) throws IOException {
				super.parse(r, cb, ignoreCharSet);
			}
		};
	}

	@Override
	public FormWriter getXmlWriter() {
		return new TrclXmlWriter(model);
	}

	@Override
	public FormReader getXmlReader() {
		return new TrclXmlReader(model.getErrorHandler(), this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see gr.lannoza.offline.forms.FormModelListener#elementValueChanged(gr.
	 * lannoza.offline.forms.FormModelEvent)
	 */
	@Override
	public void elementValueChanged(FormModelEvent e) {
		// Each model change recalculates when realtime mode is on. Validation is skipped while the
		// calculator still reports a calculation in progress.
		if (isRealtimeCalculating()) {
			calculate();
			if (!calculator.isCalculating())
				validate();
		}
	}

}
