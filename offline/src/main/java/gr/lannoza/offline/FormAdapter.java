/*
 * Base for forms whose settings live in a TaxFormResources bundle, keyed by the form id plus a
 * suffix such as id + ".pages" or id + ".html.3". Subclasses call the load methods to build the
 * form's parts: the page count and then the pages, a style sheet, a nice-name map, an evaluator
 * and a functions object, the last two created by reflection from class names found in the bundle.
 * Failures are reported to the FormErrorHandler, which defaults to DefaultErrorHandler and is
 * never null. The loaders then mostly return null or -1. Every resource URL comes from
 * resolveResourceURL, which in dev mode builds URLs from a base given by a system property and
 * checks that each one opens.
 */
package gr.lannoza.offline;

import gr.lannoza.calc.runtime.Functions;
import gr.lannoza.calc.runtime.TrclEvaluator;
import gr.lannoza.offline.forms.Form;
import gr.lannoza.offline.forms.FormErrorHandler;
import gr.lannoza.offline.forms.FormModel;
import gr.lannoza.offline.forms.FormStyleSheet;
import gr.lannoza.offline.forms.FormViewListener;
import gr.lannoza.offline.forms.Page;
import gr.lannoza.offline.trcl.TrclOfflineFunctions;
import gr.lannoza.offline.trcl.TrclValidator;
import gr.lannoza.offline.views.TaxFormViewEventor;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.text.html.StyleSheet;

/**
 * A default implementation of {@link gr.lannoza.offline.forms.Form}.
 */
public abstract class FormAdapter implements Form {

    /**
     * Key suffixes appended to the form id; HTML and TITLE also take a dot and a 1-based page
     * number, so id "e1" gives "e1.html.2" and "e1.title.2".
     */
    public static final String PAGES = ".pages";
    public static final String SCHEMA = ".schema";
    public static final String CSS = ".css";
    public static final String HTML = ".html";
    public static final String TITLE = ".title";
    public static final String EVAL = ".eval";
    public static final String FUNCS = ".funcs";
    public static final String NICE = ".nice";
    public static final String CALC = ".calc";
    public static final String VAL = ".val";

    protected final String id;
    /**
     * Bundle for this form id, fetched once in the constructor and shared by all loaders.
     */
    protected final TaxFormResources res;
    /**
     * Kept non-null: the constructor keeps this default when given null, and setErrorHandler swaps
     * null for a fresh default.
     */
    private FormErrorHandler errorHandler = new DefaultErrorHandler();

    protected FormAdapter(String id, FormErrorHandler handler) {
        assert id != null;
        this.id = id;
        this.res = TaxFormResources.getInstance(id);
        assert res != null;
        if (handler != null) {
            errorHandler = handler;
        }
    }

    protected FormAdapter(String id) {
        this(id, null);
    }

    public final FormErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public final void setErrorHandler(FormErrorHandler eh) {
        if (eh == null) {
            errorHandler = new DefaultErrorHandler();
        } else {
            errorHandler = eh;
        }
    }

    /**
     * A blank id.nice value yields an empty immutable map. Otherwise the properties file at the
     * resolved URL is read and every key is lower-cased, so "Box1=Total" is stored as "box1" ->
     * "Total", and lookups must use lower case. If two keys differ only in case, only one of them
     * survives. On IOException the error is reported and null is returned.
     */
    protected final Map<String, String> loadNiceNames() {
        String key = id + NICE;
        String s = res.getString(key);
        if (! "".equals(s.trim())) {
            URL u = resolveResourceURL(key);
            Properties pp = new Properties();
            Reader r = null;
            try {
                // Without a charset argument the reader decodes with the platform default charset.
                r = new InputStreamReader(u.openStream());
                pp.load(r);
                Map<String, String> props = new HashMap<String, String>();
                for (Map.Entry<Object, Object> e : pp.entrySet()) {
                    props.put(e.getKey().toString().toLowerCase(),
                          e.getValue().toString());
                }
                return props;
            } catch (IOException e) {
                this.getErrorHandler().fatal(e);
            } finally {
                try { r.close(); } catch (Exception e) {}
            }
            return null;
        } else {
            return Collections.emptyMap();
        }
    }

    /**
     * The id.eval value must be a fully qualified class name loadable by this class's loader that
     * implements TrclEvaluator and has an accessible no-argument constructor. A blank value means
     * no evaluator and returns null; a wrong type or a loading failure is reported and also
     * returns null.
     */
    protected final TrclEvaluator loadEvaluator() {
        String key = id + EVAL;
        String s = res.getString(key);
        if ("".equals(s.trim())) {
            return null;
        }
        try {
            Class<?> c = getClass().getClassLoader().loadClass(s);
            if (TrclEvaluator.class.isAssignableFrom(c)) {
                Object o = c.newInstance();
                return TrclEvaluator.class.cast(o);
            } else {
                errorHandler.fatal(new AssertionError("Invalid evaluator"));
            }
        } catch (ClassNotFoundException x) {
            errorHandler.fatal(x);
        } catch (InstantiationException x) {
            errorHandler.fatal(x);
        } catch (IllegalAccessException x) {
            errorHandler.fatal(x);
        }
        return null;
    }

    /**
     * Same as the four-argument overload without an eventor, so a configured class needs the
     * (FormModel, FormViewListener, TrclValidator) constructor.
     */
    protected final Functions loadFunctions(FormModel model,
                                            FormViewListener viewListener,
                                            TrclValidator validator) {
        return loadFunctions(null, model, viewListener, validator);
    }

    /**
     * A blank id.funcs value gives the default TrclOfflineFunctions. Otherwise the named class
     * must be a Functions, and getConstructor only finds public constructors: with an eventor it
     * needs (TaxFormViewEventor, FormModel, FormViewListener, TrclValidator), and without one it
     * needs the three-argument form. An exception thrown inside that constructor arrives as
     * InvocationTargetException, is reported, and null is returned.
     */
    protected final Functions loadFunctions(TaxFormViewEventor eventor,
                                            FormModel model,
                                            FormViewListener viewListener,
                                            TrclValidator validator) {
        String key = id + FUNCS;
        String s = res.getString(key);
        if ("".equals(s.trim())) {
            return new TrclOfflineFunctions(model, viewListener, validator);
        }
        try {
            if (eventor != null) {
                Class<?> c = getClass().getClassLoader().loadClass(s);
                if (Functions.class.isAssignableFrom(c)) {

                    Constructor con = c.getConstructor(TaxFormViewEventor.class, FormModel.class, FormViewListener.class, TrclValidator.class);
                    Object o = con.newInstance(eventor, model, viewListener, validator);
                    return Functions.class.cast(o);
                } else {
                    errorHandler.fatal(new AssertionError("Invalid evaluator"));
                }
            } else {
                Class<?> c = getClass().getClassLoader().loadClass(s);
                if (Functions.class.isAssignableFrom(c)) {
                    Constructor con = c.getConstructor(FormModel.class, FormViewListener.class, TrclValidator.class);
                    Object o = con.newInstance(model, viewListener, validator);
                    return Functions.class.cast(o);
                } else {
                    errorHandler.fatal(new AssertionError("Invalid evaluator"));
                }
            }
        } catch (InvocationTargetException x) {
            errorHandler.fatal(x);
        } catch (NoSuchMethodException x) {
            errorHandler.fatal(x);
        } catch (ClassNotFoundException x) {
            errorHandler.fatal(x);
        } catch (InstantiationException x) {
            errorHandler.fatal(x);
        } catch (IllegalAccessException x) {
            errorHandler.fatal(x);
        }
        return null;
    }

    /**
     * Parses id.pages as a decimal int, so "3" gives 3. A value below 1 is reported as fatal and
     * then returned as parsed, while unparsable text is reported and gives -1.
     */
    protected final int loadPageCount() {
        String s = res.getString(id + PAGES);
        try {
            int pc = Integer.parseInt(s);
            if (pc < 1) {
                getErrorHandler().fatal(new AssertionError("pageCnt < 1"));
            }
            return pc;
        } catch (NumberFormatException e) {
            getErrorHandler().fatal(e);
            return -1;
        }
    }

    /**
     * A blank id.css value returns null. Otherwise a FormStyleSheet is based at the resource root,
     * and relative references inside the CSS resolve against the CSS file's own folder:
     * "css/form.css" has its last slash at index 3, giving base "css", and "form.css" gives -1,
     * clamped to 0, giving "", the root.
     */
    protected final StyleSheet loadStyleSheet() {
        String key = id + CSS;
        String s = res.getString(key);
        if ("".equals(s.trim())) {
            return null;
        }
        URL u = resolveResourceURL(key);
        StyleSheet ss = new FormStyleSheet();
        ss.setBase(res.getResource(""));
        Reader r = null;
        try {
            r = new InputStreamReader(u.openStream());
            URL base = res.getResource(s.substring(0, Math.max(0, s.lastIndexOf('/'))));
            ss.loadRules(r, base);
            ss.loadRules(r, null); // dirty hack
            return ss;
        } catch (IOException e) {
            getErrorHandler().fatal(e);
            return null;
        } finally {
            try { r.close(); } catch (Exception e) {}
        }
    }

    /**
     * In dev mode with the property set, base B and value "p/a.html" give B/p/a.html; otherwise
     * the bundle resolves the value itself. Any exception, including a malformed URL, is reported
     * and yields null.
     */
    protected final URL resolveResourceURL(String key) {
        String devUrlBase = null;
        // The system property is read only in dev mode, so outside it the URL always comes from
        // the bundle.
        if (TaxApp.inDevMode()) {
            devUrlBase = System.getProperty("offline.viewer.base.url");
        }
        try {
            String s = res.getString(key);
            if (devUrlBase == null) {
                URL u = res.getResource(s);
                checkResourceStreamURL(s, u);
                return u;
            }
            URL u = new URL(devUrlBase + '/' + s);
            checkResourceStreamURL(s, u);
            return u;
        } catch (Exception e) {
            getErrorHandler().fatal(e);
            return null;
        }
    }

    /**
     * Opens and closes the stream once just to prove the resource can be read; a null URL is
     * reported as a NullPointerException carrying the resource name.
     */
    protected void checkResourceStreamURL(String name, URL u) {
        if (null == u) {
            getErrorHandler().fatal(new NullPointerException(name + "(url)"));
            return;
        }
        InputStream in = null;
        try {
            in = u.openStream();
        } catch (IOException e) {
            getErrorHandler().fatal(e);
        } finally {
            if (null != in) {
                try { in.close(); } catch (Exception e) {}
            }
        }
    }

    /**
     * Builds pages 1 to pageCnt in order, reading each title and resolving each URL now, while the
     * HTML is opened only when getHTML is called. A count of 0 gives an empty list; a negative
     * count makes the ArrayList constructor throw IllegalArgumentException.
     */
    protected final List<Page> loadPages(int pageCnt) {
        List<Page> pages = new ArrayList<Page>(pageCnt);
        for (int i = 1; i <= pageCnt; i++) {
            String key = new StringBuilder(id).append(HTML).append('.')
                    .append(Integer.toString(i)).toString();
            String m = new StringBuilder(id).append(TITLE).append('.')
                    .append(Integer.toString(i)).toString();
            final String pageTitle = res.getString(m);
            final URL pageUrl = resolveResourceURL(key);
            pages.add(new Page() {
                public String getTitle() {
                    return pageTitle;
                }

                public Reader getHTML() {
                    try {
                        // Each call opens a new UTF-8 reader that the caller must close; after a
                        // reported IOException it returns null.
                        return new InputStreamReader(pageUrl.openStream(), "utf-8");
                    } catch (IOException e) {
                        FormAdapter.this.getErrorHandler().fatal(e);
                        return null;
                    }
                }

                public Form getForm() {
                    // Lets a page lead back to the adapter that built it.
                    return FormAdapter.this;
                }
            });
        }
        return pages;
    }
}
