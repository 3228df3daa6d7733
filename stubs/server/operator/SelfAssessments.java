/*
 * Stand-in for the operator's back end (not the operator's code): the self-assessment area of the
 * small server in stubs/server. It answers the quiz (reportingsite/PlayerSelfAssessments/Quiz: its
 * questions, each answer worth 0 to 3 points) and scores a taken quiz (POST
 * reportingsite/PlayerSelfAssessments: a known gender, a birth date and one known answer value a
 * question), naming the risk that the score's band tells; it carries the quiz page's texts.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class SelfAssessments {

    private static final String AREA = "/reportingsite/PlayerSelfAssessments";
    private static final List<String> QUESTIONS = List.of(
            "Have you bet more than you could really afford to lose?",
            "Have you gone back another day to try to win back the money you lost?",
            "Have you felt guilty about the way you gamble?");
    /** Every question's answers, by their value in points. */
    private static final List<String> ANSWERS = List.of("Never", "Sometimes", "Most of the time", "Almost always");
    /** The risk a score tells: the lowest score of each band, and its name. */
    private static final Map<Integer, String> BANDS = Map.of(0, "No risk", 1, "Low risk", 3, "Moderate risk", 6, "High risk");

    private static final String[][] TEXTS = {
            {"forms", "selfAssesmentTitle", "Self-assessment", "Auto-évaluation"},
            {"forms", "selfAssesmentGender", "Gender", "Genre"},
            {"forms", "selfAssesmentDob", "Date of birth", "Date de naissance"},
            {"forms", "selfAssesmentStartbutton", "Take the test", "Faire le test"},
            {"forms", "selfAssesmentQuestion", "Question {0} of {1}", "Question {0} sur {1}"},
            {"forms", "selfAssesmentNextbutton", "Next", "Suivant"},
            {"forms", "selfAssesmentSubmitbutton", "Submit", "Envoyer"},
            {"forms", "score", "Score", "Score"},
            {"forms", "points", "points", "points"},
            {"account", "male", "Male", "Homme"},
            {"account", "female", "Female", "Femme"}};

    private static final AtomicLong NEXT_RESULT = new AtomicLong(1);

    private SelfAssessments() {
    }

    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(TEXTS, language, sections);
    }

    /** Answers the request when it is one of the self-assessment area's, and tells whether it did. */
    static boolean handle(HttpExchange exchange, String path, String posted, List<String> served) throws IOException {
        Object[] reply;
        if (path.endsWith(AREA + "/Quiz")) {
            reply = new Object[] {200, quiz()};
        } else if (path.endsWith(AREA) && exchange.getRequestMethod().equals("POST")) {
            reply = score((Map<?, ?>) Json.read(posted));
        } else {
            return false;
        }
        if ((int) reply[0] == 200) served.add(path);
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }

    private static Map<String, Object> quiz() {
        List<Object> questions = new ArrayList<>();
        for (int i = 0; i < QUESTIONS.size(); i++) {
            List<Object> answers = new ArrayList<>();
            for (int value = 0; value < ANSWERS.size(); value++) answers.add(Map.of("value", value, "answer", ANSWERS.get(value)));
            questions.add(Map.of("id", i + 1, "question", QUESTIONS.get(i), "answers", answers));
        }
        return Map.of("id", 1, "questions", questions);
    }

    /** The score of a quiz taken with a known gender and a birth date, one known answer a question, and its risk. */
    private static Object[] score(Map<?, ?> request) {
        List<?> answers = request.get("answers") instanceof List ? (List<?>) request.get("answers") : List.of();
        boolean valid = OperatorSettings.GENDERS.containsKey(request.get("gender") instanceof Number ? ((Number) request.get("gender")).intValue() : 0)
                && String.valueOf(request.get("birthDate")).matches("\\d{4}-\\d{2}-\\d{2}.*") && answers.size() == QUESTIONS.size();
        int score = 0;
        for (Object answer : answers) {
            valid &= answer instanceof Number && ((Number) answer).intValue() >= 0 && ((Number) answer).intValue() < ANSWERS.size();
            if (valid) score += ((Number) answer).intValue();
        }
        if (!valid) return Accounts.error(400, 400, "InvalidSelfAssessment", "Answer every question, with your gender and date of birth.");
        String risk = null;
        for (Map.Entry<Integer, String> band : new java.util.TreeMap<>(BANDS).entrySet()) if (score >= band.getKey()) risk = band.getValue();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", NEXT_RESULT.getAndIncrement());
        result.put("score", score);
        result.put("result", risk);
        return new Object[] {200, result};
    }
}
