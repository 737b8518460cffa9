package example;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import com.ibm.team.repository.service.internal.ServiceRegistry;
import com.ibm.teampdp.repository.common.IPreferencesService;
import com.ibm.teampdp.repository.service.PDPPreferencesService;

/**
 * The server's part for the query, thesaurus and preferences services: registers them as the
 * server does from their plug-in registrations and calls them as their callers do.
 */
class QueryJobs {
	static void register() {
		Main.job("preferences", "config.properties facet (boolean|string|int|long) pref [(type) pref...]", (args, out, err) -> {
			if (args.length < 4 || args.length % 2 != 0) {
				err.println("Usage: preferences config.properties facet type pref [type pref...]");
				return 1;
			}
			ServiceRegistry.clear();
			Properties config = new Properties();
			try (InputStream in = new FileInputStream(args[0])) {
				config.load(in);
			}
			for (String name : config.stringPropertyNames()) {
				ServiceRegistry.setConfigProperty(name, config.getProperty(name));
			}
			ServiceRegistry.register(IPreferencesService.class, new PDPPreferencesService());
			IPreferencesService preferences = (IPreferencesService) ServiceRegistry.get(IPreferencesService.class);
			for (int i = 2; i < args.length; i += 2) {
				String type = args[i], pref = args[i + 1];
				Object value = type.equals("boolean") ? preferences.getBooleanPreference(args[1], pref)
						: type.equals("int") ? preferences.getIntPreference(args[1], pref)
						: type.equals("long") ? preferences.getLongPreference(args[1], pref)
						: preferences.getStringPreference(args[1], pref);
				out.println(args[1] + "." + pref + " (" + type + ") = " + value);
			}
			return 0;
		});
	}
}
