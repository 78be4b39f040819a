package unnamed;

import org.json.JSONObject;

public interface JsonResponseParser {
             /**
              * Turns the given response details into a JSON object for the caller.
              */
             JSONObject parse(ResponseInfo responseInfo);
}
