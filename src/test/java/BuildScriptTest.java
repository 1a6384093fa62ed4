/*
 * Tests the build script end to end through BuildScriptExample in a throwaway folder. Before each
 * test, setup writes a gradle.properties with group and version and points the local Maven
 * repository at a temp directory. That property is cleared afterwards. The tests then check the
 * install task's description, a successful publish of the feature pack, and a failed publish when
 * there are no feature-pack files.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import org.gradle.api.Project;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildScriptTest {

    /**
     * JUnit creates a fresh directory for each test, so no files carry over between tests.
     */
    @TempDir
    Path temp;

    Path folder;
    Path repository;

    @BeforeEach
    void project() throws IOException {
        // The folder name "core" becomes the project name, because project() passes it to
        // withName.
        folder = Files.createDirectories(temp.resolve("core"));
        repository = temp.resolve("repository");
        // These two values fix the publish path checked later, since group org.example becomes
        // org/example and the version becomes 1.0.
        Files.writeString(folder.resolve("gradle.properties"), "group=org.example\nversion=1.0\n");
        // Redirects publishToMavenLocal into the temp directory instead of the user's own local
        // repository.
        System.setProperty("maven.repo.local", repository.toString());
    }

    @AfterEach
    void localRepository() {
        // The system property is global to the JVM, so it is cleared to keep it out of later
        // tests.
        System.clearProperty("maven.repo.local");
    }

    @Test
    void describesTheWildFlyInstallTask() throws IOException {
        Project project = BuildScriptExample.project(folder.toFile());

        assertEquals("Downloads the WildFly distribution, installs it into a local directory, includes present version of Hibernate ORM, JPA 2.2 : ready for integration tests",
                project.getTasks().getByName("installWildFly").getDescription());
    }

    @Test
    void publishesTheCoreFeaturePack() throws IOException {
        // Zip entries are stored relative to src/main/feature-pack, which gives
        // "modules/module.xml" and "feature-pack.xml".
        Path pack = Files.createDirectories(folder.resolve("src/main/feature-pack/modules"));
        Files.writeString(pack.resolve("module.xml"), "<module/>");
        Files.writeString(pack.getParent().resolve("feature-pack.xml"), "<feature-pack/>");
        Project project = BuildScriptExample.project(folder.toFile());

        // run follows task dependencies, so everything publishToMavenLocal depends on runs before
        // it.
        BuildScriptExample.run(project.getTasks().getByName("publishToMavenLocal"), new HashSet<>());

        Path published = repository.resolve("org/example/hibernate-orm-jbossmodules/1.0");
        assertTrue(Files.readString(published.resolve("hibernate-orm-jbossmodules-1.0.pom"))
                .contains("<artifactId>hibernate-orm-jbossmodules</artifactId>"));
        try (ZipFile zip = new ZipFile(published.resolve("hibernate-orm-jbossmodules-1.0.zip").toFile())) {
            // The set also holds the directory entry "modules/", which the zip writes for the
            // subfolder.
            assertEquals(Set.of("feature-pack.xml", "modules/", "modules/module.xml"),
                    zip.stream().map(entry -> entry.getName()).collect(Collectors.toSet()));
        }
        assertTrue(project.getDescription().startsWith("Main feature pack of Hibernate ORM"));
    }

    @Test
    void publishesNothingWithoutFeaturePackFiles() throws IOException {
        Project project = BuildScriptExample.project(folder.toFile());

        // No src/main/feature-pack exists here, so run treats the zip task as NO-SOURCE and no
        // archive is produced for publishing.
        Exception failure = assertThrows(Exception.class,
                () -> BuildScriptExample.run(project.getTasks().getByName("publishToMavenLocal"), new HashSet<>()));

        assertTrue(failure.getCause().getMessage().contains("artifact file does not exist"));
        // The failure must happen before anything is written, so the repository directory is never
        // created.
        assertFalse(Files.exists(repository));
    }
}
